/*
 * Contract that returns points for a box bounded by two corner points.
 */
package com.elnotec.android.domain.manager

import com.elnotec.android.domain.entity.aeris.GeoPoint

interface BestCoordsFinder {
    fun get(northeast: GeoPoint, southwest: GeoPoint): List<GeoPoint>
}
