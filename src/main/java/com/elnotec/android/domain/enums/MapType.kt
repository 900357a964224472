/*
 * Ties four map types to integer codes 0 to 3 and display string resources; fromInt turns a code
 * back into its type.
 */
package com.elnotec.android.domain.enums

import android.support.annotation.StringRes
import com.elnotec.android.domain.R

enum class MapType(val value: Int, @StringRes val stringId: Int) {

    NORMAL(0, R.string.normal),

    SATELLITE(1, R.string.satellite),

    TERRAIN(2, R.string.terrain),

    HYBRID(3, R.string.hybrid);

    companion object {

        private val map: Map<Int, MapType> = values().associateBy { it.value }

        fun fromInt(type: Int): MapType {
            // A code such as 4 is absent from the map, so !! throws.
            return map[type]!!
        }
    }
}
