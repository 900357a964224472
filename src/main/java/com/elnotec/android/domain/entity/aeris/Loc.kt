/*
 * Stores a coordinate with longitude first, so positional construction must pass long before lat.
 */
package com.elnotec.android.domain.entity.aeris

data class Loc(
    val long: Double,
    val lat: Double
)
