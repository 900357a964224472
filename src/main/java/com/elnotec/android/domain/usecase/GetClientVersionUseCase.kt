package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.snt.ClientVersion

interface GetClientVersionUseCase {
    /**
     * The request carries no auth or sign.
     */
    suspend fun get(request: Request) : ClientVersion

    data class Request(
        val udid: String,
        val version: String,
        val applicationPackageName: String
    )
}
