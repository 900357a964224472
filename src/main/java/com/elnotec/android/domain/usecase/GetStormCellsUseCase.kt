/*
 * Fetches a list of StormCells through get, which takes no parameters.
 */
package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.aeris.StormCells

interface GetStormCellsUseCase {

    suspend fun get() : List<StormCells>

    data class Request(val lat: Double, val lng: Double)
}
