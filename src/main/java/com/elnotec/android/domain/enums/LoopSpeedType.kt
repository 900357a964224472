/*
 * Ties three loop speeds to integer codes 0 to 2 and display string resources.
 */
package com.elnotec.android.domain.enums

import android.support.annotation.StringRes
import com.elnotec.android.domain.R

enum class LoopSpeedType(val value: Int, @StringRes val stringId: Int) {

    SLOW(0, R.string.slow),

    MEDIUM(1, R.string.medium),

    HIGH(2, R.string.high);

    companion object {

        /**
         * The map is built once and keyed by value, so fromInt is a single hash lookup.
         */
        private val map: Map<Int, LoopSpeedType> = values().associateBy { it.value }

        fun fromInt(type: Int): LoopSpeedType {
            return map[type]!!
        }
    }
}
