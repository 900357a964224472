/*
 * Looks up a FavoriteLocation by latitude and longitude; the response's favoriteLocation is
 * nullable, so callers must handle null.
 */
package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.aeris.FavoriteLocation

interface GetFavoriteLocationUseCase {


    suspend fun get(request : Request): Response

    data class Response(val favoriteLocation : FavoriteLocation?)
    data class Request(val lat: Double, val lng: Double)
}
