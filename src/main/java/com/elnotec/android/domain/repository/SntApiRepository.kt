/*
 * Suspend Retrofit contract for a backend keyed by device udid in the path. It covers client
 * configuration, subscription status and check, token creation and a client version lookup. Every
 * call except getClientVersion sends a Signature header. Among the signed calls, createToken alone
 * has no Authorization header.
 */
package com.elnotec.android.domain.repository

import com.elnotec.android.domain.entity.snt.CheckSubscribe
import com.elnotec.android.domain.entity.snt.ClientConfiguration
import com.elnotec.android.domain.entity.snt.ClientVersion
import com.elnotec.android.domain.entity.snt.CreateToken
import com.elnotec.android.domain.entity.snt.SntWrapper
import com.elnotec.android.domain.entity.snt.SubscriptionStatus
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SntApiRepository {
    suspend fun getClientConfiguration(
        @Path("udid") udid: String,
        @QueryMap params: HashMap<String, String>,
        @Header("Authorization") auth: String,
        @Header("Signature") signature: String
    ): ClientConfiguration

    suspend fun subscriptionStatus(
        @Path("udid") udid: String,
        @Header("Authorization") auth: String,
        @Header("Signature") signature: String
    ): SubscriptionStatus

    /**
     * checkSubscribe and createToken send their map as the request body, while
     * getClientConfiguration sends its map as query parameters.
     */
    suspend fun checkSubscribe(
        @Path("udid") udid: String,
        @Body params: HashMap<String, String>,
        @Header("Authorization") auth: String,
        @Header("Signature") signature: String
    ): SntWrapper<CheckSubscribe>

    suspend fun createToken(
        @Path("udid") udid: String,
        @Body params: HashMap<String, String>,
        @Header("Signature") signature: String
    ): CreateToken

    /**
     * Carries neither header and passes the version and package name as query values.
     */
    suspend fun getClientVersion(
        @Path("udid") udid: String,
        @Query("version") version: String,
        @Query("applicationPackageName") applicationPackageName: String
    ): ClientVersion
}
