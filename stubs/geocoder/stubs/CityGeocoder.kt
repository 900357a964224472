// Stand-in for the phone's geocoding service, which this machine lacks (Robolectric's Geocoder knows
// no addresses): a Robolectric shadow of android.location.Geocoder that names a position after the
// nearest city of the app's cities-v1.json. Every run and test uses it, registered in
// src/test/resources/robolectric.properties.
package stubs

import android.location.Address
import android.location.Geocoder
import com.elnotec.android.domain.entity.aeris.CityItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@Implements(Geocoder::class)
class CityGeocoder {

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val city = cities.minBy { (it.lat - latitude) * (it.lat - latitude) + (it.lng - longitude) * (it.lng - longitude) }
        return listOf(Address(Locale.getDefault()).apply {
            locality = city.name
            this.latitude = city.lat
            this.longitude = city.lng
        })
    }

    private companion object {
        val cities: List<CityItem> by lazy {
            RuntimeEnvironment.getApplication().assets.open("cities-v1.json").reader().use {
                Gson().fromJson<List<CityItem>>(it, object : TypeToken<List<CityItem>>() {}.type)
            }
        }
    }
}
