/*
 * Declares the Retrofit endpoints of the SNT backend, each addressed through a udid path segment
 * and answered inside an SntWrapper. Token creation sends only a Signature header. Configuration,
 * subscription status and the subscription check also carry an Authorization header, and the
 * version check sends neither header. Each method returns an unexecuted Call that the caller must
 * run.
 */
package com.elnotec.android.data.net

import com.elnotec.android.domain.entity.snt.CheckSubscribe
import com.elnotec.android.domain.entity.snt.ClientConfiguration
import com.elnotec.android.domain.entity.snt.ClientVersion
import com.elnotec.android.domain.entity.snt.CreateToken
import com.elnotec.android.domain.entity.snt.SntWrapper
import com.elnotec.android.domain.entity.snt.SubscriptionStatus

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SntApi {

    /**
     * Every entry of params becomes its own query parameter, so the caller decides which
     * configuration options are sent; auth and signature go out as request headers, not in the
     * URL.
     */
    @GET("{udid}/clientConfiguration")
    fun getClientConfiguration(@Path(value = "udid")
                        udid: String,
                        @QueryMap
                        params: HashMap<String, String>,
                        @Header(value = "Authorization")
                        auth: String,
                        @Header(value = "Signature")
                        signature: String): Call<SntWrapper<ClientConfiguration>>

    /**
     * Needs no Authorization header, so it can run before any token exists; params is serialized
     * into the POST body by the converter the Retrofit instance was built with.
     */
    @POST("{udid}/token")
    fun createToken(@Path(value = "udid")
                    udid: String,
                    @Body
                    params: HashMap<String, String>,
                    @Header(value = "Signature")
                    signature: String): Call<SntWrapper<CreateToken>>

    /**
     * Only the path and the two headers identify this request; there is no query or body.
     */
    @GET("{udid}/subscriptionStatus")
    fun subscriptionStatus(@Path(value = "udid")
                           udid: String,
                           @Header(value = "Authorization")
                           auth: String,
                           @Header(value = "Signature")
                           signature: String): Call<SntWrapper<SubscriptionStatus>>

    /**
     * Sends params as the body of a PUT, together with both the Authorization and the Signature
     * header.
     */
    @PUT("{udid}/androidCheckSubscribe")
    fun checkSubscribe(@Path(value = "udid")
                       udid: String,
                       @Body
                       params: HashMap<String, String>,
                       @Header(value = "Authorization")
                       auth: String,
                       @Header(value = "Signature")
                       signature: String): Call<SntWrapper<CheckSubscribe>>

    /**
     * The only call here without headers: version and applicationPackageName are plain query
     * parameters.
     */
    @GET("{udid}/clientVersion")
    fun getClientVersion(@Path(value = "udid")
                                 udid: String,
                                 @Query(value = "version")
                                 version: String,
                                 @Query(value = "applicationPackageName")
                                 applicationPackageName: String): Call<SntWrapper<ClientVersion>>
}
