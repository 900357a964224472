/*
 * Checks the subscription by passing the request's udid, params, auth and sign straight to the
 * repository and returning its wrapped result unchanged.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.snt.CheckSubscribe
import com.elnotec.android.domain.entity.snt.SntWrapper
import com.elnotec.android.domain.repository.SntApiRepository
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase

import javax.inject.Inject

class CheckSubscribeInteractor @Inject constructor(
    private val repository: SntApiRepository
) : CheckSubscribeUseCase {

    /**
     * Nothing is caught here, so any exception from the repository reaches the caller.
     */
    override suspend fun check(request: CheckSubscribeUseCase.Request): SntWrapper<CheckSubscribe> =
        repository.checkSubscribe(request.udid, request.params, request.auth, request.sign)
}
