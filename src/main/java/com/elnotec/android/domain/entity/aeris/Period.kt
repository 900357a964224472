/*
 * Holds one forecast period with each reading stored in several units, and returns the reading for
 * a requested unit enum. Temperature getters truncate to Int. Pressure and wind getters return
 * stored values, or derive millimetres of mercury and metres per second from other stored units.
 * isDay checks the current time against a given sunrise and sunset.
 */
package com.elnotec.android.domain.entity.aeris

import com.elnotec.android.domain.enums.PressureType
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WindSpeedType
import java.util.GregorianCalendar
import java.util.TimeZone

data class Period(
    val dateTimeISO: String,
    val maxTempC: Double,
    val maxTempF: Double,
    val minTempC: Double,
    val minTempF: Double,
    val avgTempC: Double,
    val avgTempF: Double,
    val pop: Int?,
    val feelslikeC: Int,
    val feelslikeF: Int,
    val humidity: Int,
    val pressureMB: Double,
    val pressureIN: Double,
    val windSpeedKTS: Double,
    val windSpeedKPH: Double,
    val windSpeedMPH: Double,
    val windDir: String,
    val weather: String,
    val sunrise: Long,
    val sunriseISO: String,
    val sunset: Long,
    val sunsetISO: String,
    val icon: String,
    val isDay: Boolean
) {
    fun isDay(tz: String, sunrise: Long, sunset: Long): Boolean {
        // Current time as epoch seconds, the same scale as the sunrise and sunset arguments; the
        // check is inclusive at both ends.
        val nowSeconds = GregorianCalendar(TimeZone.getTimeZone(tz)).timeInMillis / 1000;
        return (sunrise <= nowSeconds && sunset >= nowSeconds)
    }

    /**
     * toInt truncates toward zero, so 21.9 gives 21 and -3.7 gives -3; the max and min getters
     * behave the same way.
     */
    fun getTemp(type: TemperatureType): Int {
        return if (type == TemperatureType.CELSIUS) avgTempC.toInt() else avgTempF.toInt()
    }

    fun getFeelsLikeTemp(type: TemperatureType): Int {
        return if (type == TemperatureType.CELSIUS) feelslikeC else feelslikeF
    }

    fun getMaxTemp(type: TemperatureType): Int {
        return if (type == TemperatureType.CELSIUS) maxTempC.toInt() else maxTempF.toInt()
    }

    fun getMinTemp(type: TemperatureType): Int {
        return if (type == TemperatureType.CELSIUS) minTempC.toInt() else minTempF.toInt()
    }

    fun getPressure(type: PressureType): Double {
        return when (type) {
            PressureType.MILLIBARS -> this.pressureMB
            PressureType.MERCURY_INCHES -> this.pressureIN
            // Derived from inches, for example 29.92 × 25.4 ≈ 760 mm.
            PressureType.MERCURY_MM -> this.pressureIN * 25.4
        }
    }

    fun getWindSpeed(type: WindSpeedType): Double {
        return when (type) {
            // Derived from km/h, for example 36 / 3.6 = 10 m/s.
            WindSpeedType.METERS_PER_SECOND -> this.windSpeedKPH / 3.6
            WindSpeedType.MILES_PER_HOUR -> this.windSpeedMPH
            WindSpeedType.KILOMETERS_PER_HOUR -> this.windSpeedKPH
        }
    }
}
