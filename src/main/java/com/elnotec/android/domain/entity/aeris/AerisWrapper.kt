/*
 * Envelope pairing a success flag with a payload; out T makes it covariant.
 */
package com.elnotec.android.domain.entity.aeris

data class AerisWrapper<out T>(val success: Boolean, val response: T)
