/*
 * Envelope holding a numeric code, a message and a payload of type T; the out modifier lets a
 * SntWrapper of a subtype be used where a SntWrapper of its supertype is expected.
 */
package com.elnotec.android.domain.entity.snt

data class SntWrapper<out T>(
        val code: Int,
        val message: String,
        val data: T
)
