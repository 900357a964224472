/*
 * Builds the daily forecast list for a coordinate. get passes lat, lng, the fixed period type and
 * count, and the update-rate preference to getCachedOrDownloadedForecastWeather, together with
 * both repositories and gson. toUI then maps each returned period to one Response. Temperature,
 * pressure and wind speed are converted into the unit types stored in prefs. ISO timestamps become
 * Date values and year/month/day request strings.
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
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedForecastWeather
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class GetCurrentWeatherDailyByCoordInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val dbRepository: DbRepository,
    private val gson: Gson,
    private val prefs: Prefs
) : GetCurrentWeatherDailyByCoordUseCase {
    /**
     * Period type and count handed straight to the forecast helper. toUI emits exactly one
     * Response per period the helper returns, so the list length follows what comes back, not
     * limit itself.
     */
    private val type = "day"
    private val limit = 8

    /**
     * The update-rate preference is read on every call, so a changed setting applies to the next
     * request without rebuilding the interactor.
     */
    override suspend fun get(request: GetCurrentWeatherDailyByCoordUseCase.Request): List<GetCurrentWeatherDailyByCoordUseCase.Response> {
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

    /**
     * tempC is always taken from avgTempC whatever the temperature preference. toInt truncates
     * toward zero, so 21.7 becomes 21 and -3.9 becomes -3. dateForRequest reparses dateTimeISO
     * through getDate and reformats it.
     */
    private fun toUI(forecastWeather: ForecastWeather): List<GetCurrentWeatherDailyByCoordUseCase.Response> {
        // Unit preferences are read inside the loop for each field. Temperature, min and max all
        // use TemperatureType, so they share one unit. An empty periods list yields an empty
        // result.
        return forecastWeather.periods.map { period ->
            GetCurrentWeatherDailyByCoordUseCase.Response(
                temperature = period.getTemp(TemperatureType.fromInt(prefs.getTemperatureType(0))),
                precipProbability = period.pop,
                humidity = period.humidity,
                sunrise = getDate(period.sunriseISO),
                sunset = getDate(period.sunsetISO),
                pressure = period.getPressure(PressureType.fromInt(prefs.getPressureType(0))),
                windSpeed = period.getWindSpeed(WindSpeedType.fromInt(prefs.getWindSpeedType(0))),
                windDir = period.windDir,
                minTemp = period.getMinTemp(TemperatureType.fromInt(prefs.getTemperatureType(0))),
                maxTemp = period.getMaxTemp(TemperatureType.fromInt(prefs.getTemperatureType(0))),
                desc = period.weather,
                icon = period.icon,
                isDay = period.isDay(
                    tz = forecastWeather.profile.tz,
                    sunrise = period.sunrise,
                    sunset = period.sunset
                ),
                tempC = period.avgTempC.toInt(),
                dateForRequest = generateDateForRequest(date = getDate(period.dateTimeISO))
            )
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun generateDateForRequest(date: Date): String {
        // Year/month/day with slashes in the device locale. Both this formatter and getDate use
        // the default timezone, so the parsed day is rendered back unchanged.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        return dateFormat.format(date)
    }

    // Drops the last four characters of the ISO string before parsing it without a timezone
    @Suppress("SimpleDateFormat")
    @SuppressLint("SimpleDateFormat")
    private fun getDate(date: String): Date {
        // A string of length N keeps its first N-4 characters. Input shorter than four characters
        // makes the end index negative, and substring throws. The kept prefix must start with text
        // matching the pattern below, or parse throws ParseException.
        val formatted = date.substring(0, date.length - 4)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return format.parse(formatted)
    }
}
