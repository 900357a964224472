package com.elnotec.android.domain.utils

import com.elnotec.android.domain.entity.aeris.GeoPoint

/**
 * A map area given by its north-east and south-west corners. Edges count as inside.
 */
class BoundingBox(val northEast: GeoPoint, val southWest: GeoPoint) {

    fun isInside(lat: Double, lng: Double) =
        lat in southWest.lat..northEast.lat && lng in southWest.lng..northEast.lng
}
