/*
 * Drives the favorite-locations list screen. It loads the saved locations, fetches current weather
 * and a locality name for each one, and passes the resulting markers to the view. Saving or
 * removing a place goes through its use case and then reruns that load as an update. The count
 * from the last load limits adding places when there is no active subscription. Reordered lists
 * are stored as JSON in prefs, and taps on list items open the map.
 */
package com.elnotec.android.presentation.ui.fragments.locations

import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper
import com.google.gson.Gson
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.terrakok.cicerone.Router

@InjectViewState
class LocationsPresenter @Inject constructor(private val prefs: Prefs, private val router: Router,
                                             private val getAllFavoriteLocationsUseCase: GetAllFavoriteLocationsUseCase,
                                             private val saveFavoriteLocationUseCase: SaveFavoriteLocationUseCase,
                                             private val removeFavoriteLocationUseCase: RemoveFavoriteLocationUseCase,
                                             private val weatherConditionMapper: WeatherConditionMapper,
                                             private val getCurrentWeatherDailyByCoordUseCase: GetCurrentWeatherDailyByCoordUseCase) :
    BasePresenter<LocationsView>(router) {

    /**
     * Written by each load and read by addNewPlaceBtnPressed; it stays 0 until a load gets this
     * far, so the free-user limit cannot block before then.
     */
    private var amountOfFavoriteLocations = 0

    companion object {
        const val TAG = "LocationsPresenter"
    }

    /**
     * isUpdate only chooses between updateAdapter and initAdapter at the end. Locations are
     * handled one after another, each waiting for its weather and geocoder result, so markers keep
     * the order the use case returned.
     */
    fun processSortedFavoriteLocations(isUpdate: Boolean) = GlobalScope.launch(Dispatchers.Main) {
        try {
            val markers = mutableListOf<WeatherMarkerData>()
            val response = getAllFavoriteLocationsUseCase.get()
            // The count is taken before any weather lookup, so it still reflects the saved
            // locations if a later lookup fails and aborts the refresh.
            amountOfFavoriteLocations = response.list!!.size

            response.list?.forEach { location ->
                val weatherData = getCurrentWeatherDailyByCoordUseCase.get(
                    GetCurrentWeatherDailyByCoordUseCase.Request(lat = location.lat, lng = location.lng)
                )[0]

                // A new Geocoder is built for each location, using the device's default locale for
                // place names.
                val geocoder = Geocoder(App.applicationContext(), Locale.getDefault())
                // A failed lookup leaves this place unnamed instead of dropping the whole list.
                val placeName = withContext(Dispatchers.IO) {
                    try {
                        // Only one match is requested; an empty result list gives a null locality
                        // through firstOrNull.
                        valueOrEmpty(geocoder.getFromLocation(location.lat, location.lng, 1).firstOrNull()?.locality)
                    } catch (e: IOException) {
                        ""
                    }
                }

                // The last argument is true for every marker built here.
                markers.add(
                    WeatherMarkerData(
                        location.lat,
                        location.lng,
                        weatherConditionMapper.mapIcon(weatherData.icon),
                        weatherData.isDay,
                        weatherData.temperature,
                        weatherData.desc,
                        placeName,
                        true
                    )
                )
            }

            if (isUpdate) {
                viewState.updateAdapter(markers)
            } else {
                viewState.initAdapter(markers)
            }
        } catch (e: Exception) {
            // Any other failure aborts the whole refresh, and the view keeps what it showed before.
            Log.e(TAG, e.message, e)
        }
    }

    fun addNewPlaceBtnPressed() {
        if (prefs.isSubscriptionActive()) {
            viewState.startSearchPlaceIntent()
        } else if (amountOfFavoriteLocations >= 2) {
            viewState.showPremiumScreen()
        } else {
            viewState.startSearchPlaceIntent()
        }
    }

    fun placeSelected(lat: Double, lng: Double) = GlobalScope.launch(Dispatchers.Main) {
        try {
            saveFavoriteLocationUseCase.save(
                SaveFavoriteLocationUseCase.Request(
                    lat = lat,
                    lng = lng
                )
            )
            // The refresh starts its own coroutine, so its errors are logged there and are not
            // caught by this try.
            processSortedFavoriteLocations(true)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    fun placeRemoved(lat: Double, lng: Double) = GlobalScope.launch(Dispatchers.Main) {
        try {
            removeFavoriteLocationUseCase.remove(
                RemoveFavoriteLocationUseCase.Request(
                    lat = lat,
                    lng = lng
                )
            )
            // As with saving, the list is reloaded only after the removal call returns without
            // throwing.
            processSortedFavoriteLocations(true)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    fun onLocationListChanged(locations: List<FavoriteLocation>) {
        // Each call overwrites the stored value with the list in the order given.
        val favoriteLocationsJson = Gson().toJson(locations)
        prefs.setSortedListOfBookmarks(favoriteLocationsJson)
    }

    /**
     * Items of any other type are ignored.
     */
    fun onRvClicked(any: Any) {
        if (any is WeatherMarkerData) {
            viewState.showMapFragmentAndZoom(FavoriteLocation(any.lat, any.lng))
        }
    }

    fun showMapScreenWithData(bundle: Bundle) {
        // Hands the bundle to BasePresenter.newRootScreen under the "screen_map" key.
        newRootScreen("screen_map", bundle)
    }

}
