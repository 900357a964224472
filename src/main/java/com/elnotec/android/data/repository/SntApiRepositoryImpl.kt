/*
 * Adapts the SNT HTTP API to the domain repository: each method suspends on the Retrofit call
 * through await, then unwraps the reply. Four methods return the reply's data only when its code
 * is 0 and throw SntApiException for any other code. checkSubscribe instead returns the whole
 * wrapper, so its callers inspect the code themselves.
 */
package com.elnotec.android.data.repository

import com.elnotec.android.data.exception.SntApiException
import com.elnotec.android.data.net.SntApi
import com.elnotec.android.domain.entity.snt.CheckSubscribe
import com.elnotec.android.domain.entity.snt.ClientConfiguration
import com.elnotec.android.domain.entity.snt.ClientVersion
import com.elnotec.android.domain.entity.snt.CreateToken
import com.elnotec.android.domain.entity.snt.SntWrapper
import com.elnotec.android.domain.entity.snt.SubscriptionStatus
import com.elnotec.android.domain.repository.SntApiRepository

import java.util.HashMap

import javax.inject.Inject

import ru.gildor.coroutines.retrofit.await

class SntApiRepositoryImpl @Inject constructor(private val api: SntApi) : SntApiRepository {

    override suspend fun getClientVersion(udid: String, version: String, applicationPackageName: String): ClientVersion {
        val reply = api.getClientVersion(udid, version, applicationPackageName).await()
        // A code of 0 is the only success; SntApiException is built with no arguments, so the
        // failing code is not passed on.
        if (reply.code == 0) {
            return reply.data
        } else
            throw SntApiException()
    }

    override suspend fun createToken(udid: String, params: HashMap<String, String>, sign: String): CreateToken {
        val reply = api.createToken(udid, params, sign).await()
        return if (reply.code == 0) {
            reply.data
        } else throw SntApiException()
    }

    override suspend fun subscriptionStatus(udid: String, auth: String, signature: String): SubscriptionStatus {
        val reply = api.subscriptionStatus(udid, auth, signature).await()
        return if (reply.code == 0) {
            reply.data
        } else throw SntApiException()
    }


    /**
     * The params map is passed to the API unchanged, alongside the auth and signature values.
     */
    override suspend fun getClientConfiguration(udid: String, params: HashMap<String, String>, auth: String, signature: String): ClientConfiguration {
        val reply = api.getClientConfiguration(udid, params, auth, signature).await()
        return if (reply.code == 0) {
            reply.data
        } else throw SntApiException()
    }


    /**
     * There is no code check here: a nonzero code reaches the caller inside the wrapper instead of
     * being thrown.
     */
    override suspend fun checkSubscribe(udid: String, params: HashMap<String, String>, auth: String, signature: String): SntWrapper<CheckSubscribe> = api.checkSubscribe(udid, params, auth, signature).await()

}
