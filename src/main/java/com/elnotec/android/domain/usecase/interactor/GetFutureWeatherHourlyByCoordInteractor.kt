/*
 * Builds an hourly forecast for a coordinate and time window. A shared helper returns cached or
 * downloaded forecast data, and each period is then mapped to a response holding temperature, a
 * parsed date and an icon. The update rate and the temperature unit are both read from Prefs at
 * call time.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetFutureWeatherHourlyByCoordUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedForecastWeather
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class GetFutureWeatherHourlyByCoordInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val dbRepository: DbRepository,
    private val gson: Gson,
    private val prefs: Prefs
) : GetFutureWeatherHourlyByCoordUseCase {

    private val type: String = "1hr"
    /**
     * Together with the 1hr type, this caps the forecast at 24 periods.
     */
    private val limit = 24

    override suspend fun get(request: GetFutureWeatherHourlyByCoordUseCase.Request): List<GetFutureWeatherHourlyByCoordUseCase.Response> {
        return getCachedOrDownloadedForecastWeather(
            request.lat,
            request.lng,
            type,
            limit,
            dbRepository,
            aerisApiRepository,
            gson,
            WeatherUpdateRateType.fromInt(prefs.getWeatherUpdateRateType(0)),
            request.from,
            request.to
        ).toUI()
    }

    /**
     * The temperature unit is read from Prefs once per period rather than once per list.
     */
    private fun ForecastWeather.toUI() = periods.map {
        GetFutureWeatherHourlyByCoordUseCase.Response(
            it.getTemp(TemperatureType.fromInt(prefs.getTemperatureType(0))),
            getDate(it.dateTimeISO),
            it.icon
        )
    }

    // Strips the trailing timezone part before parsing
    private fun getDate(date: String): Date {
        // A string shorter than 4 characters makes substring throw.
        val formatted = date.substring(0, date.length - 4)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // DateFormat.parse ignores any characters left after the pattern and throws ParseException
        // if the start does not match. The result is read in the device's default time zone.
        return format.parse(formatted)
    }
}
