/*
 * Wind speed units, each pairing a stored integer code with a display string resource.
 */
package com.elnotec.android.domain.enums

import android.support.annotation.StringRes
import com.elnotec.android.domain.R

enum class WindSpeedType(val value: Int, @StringRes val stringId: Int) {
    METERS_PER_SECOND(0, R.string.meters_per_second),
    MILES_PER_HOUR(1, R.string.miles_per_hour),
    KILOMETERS_PER_HOUR(2, R.string.kilometers_per_hour);

    companion object {
        private val map = WindSpeedType.values().associateBy(WindSpeedType::value)
        /**
         * A code with no matching unit, such as 3, throws a NullPointerException from the !!
         * assertion.
         */
        fun fromInt(type: Int) = map[type]!!
    }
}
