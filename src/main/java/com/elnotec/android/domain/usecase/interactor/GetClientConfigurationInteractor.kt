/*
 * Fetches the client configuration by passing the request's udid, params, auth and sign to the
 * repository in that order and returning its result unchanged.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.snt.ClientConfiguration
import com.elnotec.android.domain.repository.SntApiRepository
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase

import javax.inject.Inject

class GetClientConfigurationInteractor @Inject constructor(
        private val repository: SntApiRepository
) : GetClientConfigurationUseCase {

    /**
     * Nothing is caught here, so repository exceptions reach the caller.
     */
    override suspend fun get(request: GetClientConfigurationUseCase.Request): ClientConfiguration =
            repository.getClientConfiguration(request.udid,
                    request.params,
                    request.auth,
                    request.sign)
}
