/*
 * Ties three pressure units to integer codes and display string resources, and fromInt turns a
 * code back into its unit.
 */
package com.elnotec.android.domain.enums

import android.support.annotation.StringRes
import com.elnotec.android.domain.R

enum class PressureType(val value: Int, @StringRes val stringId: Int) {

    MERCURY_MM(0, R.string.mercury_mm),

    MILLIBARS(1, R.string.millibars),

    MERCURY_INCHES(2, R.string.mercury_inches);

    companion object {

        /**
         * associateBy keys each unit by its value; if two units shared a value, only the last
         * would be kept.
         */
        private val map: Map<Int, PressureType> = values().associateBy { it.value }

        fun fromInt(type: Int): PressureType {
            return map[type]!!
        }
    }
}
