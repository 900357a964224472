/*
 * Numbers eight weather map layers 0 to 7 in declaration order, and fromInt turns a code back into
 * its layer.
 */
package com.elnotec.android.domain.enums

enum class WeatherMapType(val value: Int) {

    RAIN(0),
    CLOUDS(1),
    STORMS_AND_HURRICANES(2),
    TEMPERATURE(3),
    WIND(4),
    WAVES(5),
    CURRENTS(6),
    PRESSURE(7);

    companion object {

        private val map: Map<Int, WeatherMapType> = values().associateBy { it.value }

        fun fromInt(type: Int): WeatherMapType {
            // A negative code or one above 7 throws.
            return map[type]!!
        }
    }
}
