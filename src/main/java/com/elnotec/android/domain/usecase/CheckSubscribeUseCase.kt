/*
 * Declares a suspending check call whose CheckSubscribe result comes back wrapped in SntWrapper.
 */
package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.snt.CheckSubscribe
import com.elnotec.android.domain.entity.snt.SntWrapper

import java.util.HashMap

interface CheckSubscribeUseCase {
    suspend fun check(request: Request): SntWrapper<CheckSubscribe>

    /**
     * Same fields as GetClientConfigurationUseCase.Request: udid, params, auth and sign.
     */
    data class Request(
        val udid: String,
        val params: HashMap<String, String>,
        val auth: String,
        val sign: String
    )
}
