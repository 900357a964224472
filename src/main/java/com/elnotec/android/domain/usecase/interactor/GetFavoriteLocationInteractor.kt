/*
 * Fetches the favorite location stored for a coordinate pair by passing the request's coordinates
 * to the database repository and wrapping the result in the use case's response.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetFavoriteLocationUseCase
import javax.inject.Inject

class GetFavoriteLocationInteractor @Inject constructor(
    private val dbRepository: DbRepository
) : GetFavoriteLocationUseCase {

    override suspend fun get(request: GetFavoriteLocationUseCase.Request): GetFavoriteLocationUseCase.Response {
        return GetFavoriteLocationUseCase.Response(dbRepository.getFavoriteLocation(request.lat, request.lng))
    }
}
