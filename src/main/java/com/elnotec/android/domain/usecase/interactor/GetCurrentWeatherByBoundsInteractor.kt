/*
 * Turns a map's northeast and southwest corners into a list of weather markers. The coordinate
 * finder picks points inside the bounds on the main dispatcher. Each point's hourly forecast comes
 * from the cached-or-downloaded helper at the stored update rate. toUI then maps it to a response
 * with a short geocoded place name, the temperature in the stored unit and a favourite flag.
 * Points whose place name resolves to nothing are dropped.
 */
package com.elnotec.android.domain.usecase.interactor

import android.content.Context
import android.location.Geocoder
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.entity.aeris.GeoPoint
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.manager.BestCoordsFinder
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedForecastWeather
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCurrentWeatherByBoundsInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val bestCoordsFinder: BestCoordsFinder,
    private val dbRepository: DbRepository,
    private val gson: Gson,
    private val prefs: Prefs,
    appContext: Context
) : GetCurrentWeatherByBoundsUseCase {

    /**
     * Period type and count, passed unchanged to the forecast helper for every point.
     */
    private val type = "1hr"
    private val limit = 24
    /**
     * Built once and reused by every toUI call, using the device's default locale.
     */
    private val geo = Geocoder(appContext, Locale.getDefault())

    override suspend fun get(request: GetCurrentWeatherByBoundsUseCase.Request): List<GetCurrentWeatherByBoundsUseCase.Response> {
        val coordsList = withContext(Dispatchers.Main) {
            bestCoordsFinder.get(
                GeoPoint(request.northeast.lat, request.northeast.lng),
                GeoPoint(request.southwest.lat, request.southwest.lng)
            )
        }
        // Points are fetched one after another, and both preferences are read again for each
        // point.
        return coordsList.map {
            getCachedOrDownloadedForecastWeather(
                it.lat,
                it.lng,
                type,
                limit,
                dbRepository,
                aerisApiRepository,
                gson,
                WeatherUpdateRateType.fromInt(prefs.getWeatherUpdateRateType(0))
            )
        }
            .map { toUI(it) }
            // Drop points for which neither locality nor country code could be resolved
            .filter { it.placeName != ", " }
    }

    private suspend fun toUI(weather: ForecastWeather): GetCurrentWeatherByBoundsUseCase.Response {
        // Only the first period is used, so the forecast is expected to hold at least one period.
        val period = weather.periods[0]

        val address = withContext(Dispatchers.IO) {
            // The lookup blocks, hence the IO dispatcher. For example, "Amsterdam" and "NL" become
            // "Amsterd, NL", and no address gives ", ".
            val addr = geo.getFromLocation(weather.loc.lat, weather.loc.long, 1).firstOrNull()
            "${(addr?.locality).valueOrEmpty().take(7)}, ${(addr?.countryCode).valueOrEmpty().take(2)}"
        }

        // The lookup uses the exact coordinates, and a non-null result marks the point as a
        // favourite.
        val location = dbRepository.getFavoriteLocation(
            weather.loc.lat,
            weather.loc.long
        )

        return GetCurrentWeatherByBoundsUseCase.Response(
            weather.loc.lat,
            weather.loc.long,
            period.isDay,
            period.getTemp(TemperatureType.fromInt(prefs.getTemperatureType(0))),
            period.weather,
            period.icon,
            address,
            location != null
        )
    }

    /**
     * Maps both null and the text "null" to empty, so the ", " filter in get catches either case.
     */
    private fun String?.valueOrEmpty(): String {
        return when {
            this == null -> ""
            this == "null" -> ""
            else -> this
        }
    }
}
