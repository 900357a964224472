/*
 * Saves a favorite location identified by a latitude and longitude pair.
 */
package com.elnotec.android.domain.usecase

interface SaveFavoriteLocationUseCase {

    suspend fun save(request : Request)

    data class Request(val lat : Double,  val lng: Double)
}
