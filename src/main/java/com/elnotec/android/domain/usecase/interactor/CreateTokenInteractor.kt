/*
 * Creates a token by forwarding the request's udid, params and sign to the repository and
 * returning its result unchanged; unlike the subscription check, no auth value is sent.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.snt.CreateToken
import com.elnotec.android.domain.repository.SntApiRepository
import com.elnotec.android.domain.usecase.CreateTokenUseCase

import javax.inject.Inject

class CreateTokenInteractor @Inject constructor(
    private val repository: SntApiRepository
) : CreateTokenUseCase {

    override suspend fun create(request: CreateTokenUseCase.Request): CreateToken = repository
            .createToken(request.udid, request.params, request.sign)
}
