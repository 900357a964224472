/*
 * Builds the hourly forecast list for a coordinate. get hands lat, lng, the fixed period type and
 * count, and the update-rate preference to getCachedOrDownloadedForecastWeather along with both
 * repositories and gson. toUI then maps every returned period to one Response. Temperature,
 * feels-like temperature, pressure and wind speed are converted with unit types read from prefs.
 * Each period's ISO timestamp is parsed into a Date.
 */
package com.elnotec.android.domain.usecase.interactor

import android.annotation.SuppressLint
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.enums.PressureType
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.enums.WindSpeedType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetCurrentWeatherHourlyByCoordUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedForecastWeather
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class GetCurrentWeatherHourlyByCoordInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val dbRepository: DbRepository,
    private val gson: Gson,
    private val prefs: Prefs
) : GetCurrentWeatherHourlyByCoordUseCase {
    /**
     * Hourly period type and a count of 24 passed to the helper. The Response list length follows
     * the periods the helper returns.
     */
    private val type = "1hr"
    private val limit = 24

    override suspend fun get(request: GetCurrentWeatherHourlyByCoordUseCase.Request): List<GetCurrentWeatherHourlyByCoordUseCase.Response> {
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
                )
            )
        )
    }

    private fun toUI(forecastWeather: ForecastWeather): List<GetCurrentWeatherHourlyByCoordUseCase.Response> {
        // No sunrise, sunset or day flag is produced here; each Response carries its own parsed
        // date instead. An empty periods list gives an empty list.
        return forecastWeather.periods.map { period ->
            GetCurrentWeatherHourlyByCoordUseCase.Response(
                temperature = period.getTemp(TemperatureType.fromInt(prefs.getTemperatureType(0))),
                feelsLikeTemp = period.getFeelsLikeTemp(TemperatureType.fromInt(prefs.getTemperatureType(0))),
                precipProbability = period.pop,
                humidity = period.humidity,
                pressure = period.getPressure(PressureType.fromInt(prefs.getPressureType(0))),
                windSpeed = period.getWindSpeed(WindSpeedType.fromInt(prefs.getWindSpeedType(0))),
                desc = period.weather,
                date = getDate(period.dateTimeISO),
                icon = period.icon
            )
        }
    }

    // Drops the last four characters of the ISO string before parsing it without a timezone
    @Suppress("SimpleDateFormat")
    @SuppressLint("SimpleDateFormat")
    private fun getDate(date: String): Date {
        // Length N keeps N-4 characters, and fewer than four characters makes substring throw.
        // Parsing uses the default timezone and throws ParseException when the prefix does not
        // start with the pattern.
        val formatted = date.substring(0, date.length - 4)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return format.parse(formatted)
    }
}
