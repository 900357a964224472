package com.elnotec.android.domain.entity.aeris

/**
 * Where a strike lies from the requested position, as RelativeTo does for fires and storm cells.
 */
data class RelativeToLightnings(
    val bearing: Int,
    val bearingENG: String,
    val distanceKM: Double,
    val distanceMI: Double
)
