/*
 * Collects the icon codes of a short forecast for a coordinate. get passes lat, lng, the fixed
 * period type and count, the update-rate preference and a from/to window to
 * getCachedOrDownloadedForecastWeather. toUI then wraps the reported location and the list of
 * period icons in a single Response rather than a list.
 */
package com.elnotec.android.domain.usecase.interactor

import android.annotation.SuppressLint
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedForecastWeather
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class GetCurrentWeatherSixHourlyByCoordInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val dbRepository: DbRepository,
    private val gson: Gson,
    private val prefs: Prefs
) : GetCurrentWeatherSixHourlyByCoordUseCase {
    /**
     * Period type and count go to the helper unchanged; the icon list length follows the periods
     * it returns.
     */
    private val type = "5hr"
    private val limit = 5
    /**
     * from is computed once, when the instance is constructed, so every get call on the same
     * instance sends that construction-day string. to is the relative offset passed alongside it.
     */
    private var from = getCurrentDay()
    private var to = "+1day"

    override suspend fun get(request: GetCurrentWeatherSixHourlyByCoordUseCase.Request): GetCurrentWeatherSixHourlyByCoordUseCase.Response {

        return toUI(
            getCachedOrDownloadedForecastWeather(
                lat = request.lat,
                lng = request.lng,
                type = type,
                limit = limit,
                dbRepository = dbRepository,
                aerisApiRepository = aerisApiRepository,
                gson = gson,
                weatherUpdateRateType = WeatherUpdateRateType.fromInt(
                    prefs.getWeatherUpdateRateType(
                        0
                    )
                ),
                from = from,
                to = to
            )
        )
    }

    /**
     * lat and lng come from the forecast's loc, not from the request, so they reflect the location
     * the returned data reports.
     */
    private suspend fun toUI(forecastWeather: ForecastWeather): GetCurrentWeatherSixHourlyByCoordUseCase.Response {
        // Icon codes keep the period order. An empty period list gives an empty iconList.
        return GetCurrentWeatherSixHourlyByCoordUseCase.Response(
            lat = forecastWeather.loc.lat,
            lng = forecastWeather.loc.long,
            iconList = forecastWeather.periods.map {
                it.icon
            }
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCurrentDay(): String {
        val currentDate = Date()
        // No locale is passed, so the default locale and default timezone shape the year/month/day
        // string.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd")
        return dateFormat.format(currentDate)
    }

}
