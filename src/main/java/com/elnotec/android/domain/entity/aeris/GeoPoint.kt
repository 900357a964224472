/*
 * Stores a latitude and longitude pair with latitude first, the reverse of Loc and Location.
 */
package com.elnotec.android.domain.entity.aeris

data class GeoPoint(
    val lat: Double,
    val lng: Double
)
