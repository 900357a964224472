/*
 * Checks the subscription status by passing the request's udid, auth and sign straight to
 * SntApiRepository and returning its SubscriptionStatus unchanged.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.snt.SubscriptionStatus
import com.elnotec.android.domain.repository.SntApiRepository
import com.elnotec.android.domain.usecase.SubscriptionStatusUseCase
import javax.inject.Inject

class SubscriptionStatusInteractor @Inject constructor(
    private val repository: SntApiRepository
) : SubscriptionStatusUseCase {

    override suspend fun check(request: SubscriptionStatusUseCase.Request): SubscriptionStatus {
        return repository.subscriptionStatus(request.udid, request.auth, request.sign)
    }
}
