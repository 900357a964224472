/*
 * Declares a suspending create call returning CreateToken directly; its Request has udid, params
 * and sign but no auth.
 */
package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.snt.CreateToken

import java.util.HashMap

interface CreateTokenUseCase {
    suspend fun create(request: Request) : CreateToken

    data class Request(
        val udid: String,
        val params: HashMap<String, String>,
        val sign: String
    )
}
