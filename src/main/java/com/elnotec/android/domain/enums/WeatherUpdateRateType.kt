/*
 * Ties four update rates to codes 0 to 3 and string resources; the code is not the hour count,
 * since HOUR_6 has code 3.
 */
package com.elnotec.android.domain.enums

import android.support.annotation.StringRes
import com.elnotec.android.domain.R

enum class WeatherUpdateRateType(val value: Int, @StringRes val stringId: Int) {

    HOUR_1(0, R.string.hour_1),

    HOUR_2(1, R.string.hour_2),

    HOUR_3(2, R.string.hour_3),

    HOUR_6(3, R.string.hour_6);

    companion object {

        private val map: Map<Int, WeatherUpdateRateType> = values().associateBy { it.value }

        fun fromInt(type: Int): WeatherUpdateRateType {
            // Any code outside 0 to 3 throws.
            return map[type]!!
        }
    }
}
