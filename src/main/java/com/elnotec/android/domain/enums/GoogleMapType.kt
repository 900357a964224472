/*
 * Gives four map types integer codes that fromInt turns back into the type.
 */
package com.elnotec.android.domain.enums

enum class GoogleMapType(val value: Int) {

    ORDINARY(0),

    SATELLITE(1),

    RELIEF(2),

    HYBRID(3);

    companion object {

        private val map: Map<Int, GoogleMapType> = values().associateBy { it.value }

        fun fromInt(type: Int): GoogleMapType {
            // Only codes 0 to 3 resolve; any other code throws.
            return map[type]!!
        }
    }
}
