package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.aeris.FavoriteLocation

interface GetAllFavoriteLocationsUseCase {
    /**
     * Both the response and its list may be null, so check each.
     */
    suspend fun get() : Response?

    data class Response(
        val list: List<FavoriteLocation>?
    )
}
