/*
 * Removes the favorite location identified by a latitude and longitude pair.
 */
package com.elnotec.android.domain.usecase

interface RemoveFavoriteLocationUseCase {

    suspend fun remove(request : Request)

    data class Request(val lat : Double,  val lng: Double)
}
