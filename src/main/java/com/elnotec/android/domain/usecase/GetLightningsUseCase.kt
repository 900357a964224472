/*
 * Fetches Lightnings for a bounding box given by two corner Points, plus a center coordinate.
 */
package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.aeris.Lightnings

interface GetLightningsUseCase {

    suspend fun get(centerLat: Double, centerLng: Double, request: Request): List<Lightnings>

    /**
     * The corners are distinct from the center arguments of get, so both must be supplied.
     */
    data class Request(val northeast: Point, val southwest: Point)

    data class Point(val lat: Double, val lng: Double)
}
