package com.elnotec.android.domain.entity.aeris

/**
 * A strike's pulse: type is "cg" (cloud to ground) or "ic" (in cloud), peakamp its peak current.
 */
data class PulseLightnings(
    val type: String,
    val peakamp: Double
)
