/*
 * Ties each distance unit to an integer code and a string resource.
 */
package com.elnotec.android.domain.enums

import android.support.annotation.StringRes
import com.elnotec.android.domain.R

enum class DistanceType(val value: Int, @StringRes val stringId: Int) {

    KILOMETERS(0, R.string.kilometers),

    MILES(1, R.string.miles);

    companion object {

        private val map: Map<Int, DistanceType> = values().associateBy { it.value }

        fun fromInt(type: Int): DistanceType {
            // Codes other than 0 or 1 give null, so !! throws.
            return map[type]!!
        }
    }
}
