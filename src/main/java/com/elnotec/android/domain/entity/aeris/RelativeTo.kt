package com.elnotec.android.domain.entity.aeris

/**
 * Where an item lies from the requested position: bearing in degrees and as a compass point.
 */
data class RelativeTo(
    val bearing: Int,
    val bearingENG: String,
    val distanceKM: Double,
    val distanceMI: Double
)
