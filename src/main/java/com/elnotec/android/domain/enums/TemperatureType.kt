/*
 * Ties Celsius and Fahrenheit to integer codes 0 and 1 with display string resources.
 */
package com.elnotec.android.domain.enums

import android.support.annotation.StringRes
import com.elnotec.android.domain.R

enum class TemperatureType(val value: Int, @StringRes val stringId: Int) {

    CELSIUS(0, R.string.celsius),

    FAHRENHEIT(1, R.string.fahrenheit);

    companion object {

        private val map: Map<Int, TemperatureType> = values().associateBy { it.value }

        fun fromInt(type: Int): TemperatureType {
            // Returns the unit for 0 or 1; any other code throws.
            return map[type]!!
        }
    }
}
