package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.aeris.FavoriteLocation

interface GetAllFavoriteLocationsUseCase {
    /**
     * The response is always there; its list may be null, so check it.
     */
    suspend fun get() : Response

    data class Response(
        val list: List<FavoriteLocation>?
    )
}
