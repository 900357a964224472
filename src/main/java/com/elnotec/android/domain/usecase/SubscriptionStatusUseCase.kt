/*
 * Checks subscription status from udid, auth and sign strings, returning a SubscriptionStatus.
 */
package com.elnotec.android.domain.usecase

import com.elnotec.android.domain.entity.snt.SubscriptionStatus

interface SubscriptionStatusUseCase {

    suspend fun check(request: Request) : SubscriptionStatus

    data class Request(val udid : String, val auth : String, val sign : String)
}
