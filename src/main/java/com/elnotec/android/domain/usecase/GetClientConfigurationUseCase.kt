/*
 * Declares a suspending get that returns a ClientConfiguration directly; its Request carries udid,
 * params, auth and sign.
 */
package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.snt.ClientConfiguration

import java.util.HashMap

interface GetClientConfigurationUseCase {
    suspend fun get(request: Request) : ClientConfiguration

    data class Request(
        val udid: String,
        val params: HashMap<String, String>,
        val auth: String,
        val sign: String
    )
}
