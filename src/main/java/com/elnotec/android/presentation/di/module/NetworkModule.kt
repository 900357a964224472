/*
 * Builds the HTTP stack for both remote APIs. One logging interceptor feeds one OkHttpClient,
 * which together with one Gson backs a Retrofit for each base URL, and each API interface is
 * created from a Retrofit. Both base URLs are fixed when the module is constructed, so later
 * changes to the system properties have no effect on an existing module.
 */
package com.elnotec.android.presentation.di.module

import com.elnotec.android.data.net.AerisApi
import com.elnotec.android.data.net.SntApi
import com.elnotec.android.presentation.di.scope.ApplicationScope
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The two base URLs are settings: the system properties snt.base.url and aeris.base.url, which
 * default to the replacement servers on this machine.
 */
@Module
class NetworkModule(
    private val sntBaseUrl: String = System.getProperty(SNT_BASE_URL, "http://127.0.0.1:8081/"),
    private val aerisBaseUrl: String = System.getProperty(AERIS_BASE_URL, "http://127.0.0.1:8082/")
) {

    /**
     * Level.BODY logs the headers and the full request and response bodies of every call made
     * through the client.
     */
    @Provides
    @ApplicationScope
    fun providesLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * This is the client's only interceptor. Because it is added as an application interceptor, it
     * sees each call once.
     */
    @Provides
    @ApplicationScope
    fun providesApiOkHttpClient(loggingInterceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    /**
     * A Gson with default settings, passed to both Retrofit converters.
     */
    @Provides
    @ApplicationScope
    fun providesGson(): Gson = Gson()

    @Provides
    @ApplicationScope
    fun providesSntRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        buildRetrofit(sntBaseUrl, okHttpClient, gson)

    @Provides
    @ApplicationScope
    fun providesSntApi(retrofit: Retrofit): SntApi = retrofit.create(SntApi::class.java)

    @Provides
    @ApplicationScope
    fun providesAerisRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        buildRetrofit(aerisBaseUrl, okHttpClient, gson)

    @Provides
    @ApplicationScope
    fun providesAerisApi(retrofit: Retrofit): AerisApi = retrofit.create(AerisApi::class.java)

    /**
     * Both Retrofit instances come from this builder, so they differ only in base URL.
     * Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL is invalid or its path
     * does not end in '/'. Both defaults end in '/'.
     */
    private fun buildRetrofit(baseUrl: String, okHttpClient: OkHttpClient, gson: Gson) =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    companion object {
        // These names are read only by the constructor defaults. A caller that passes URLs
        // directly skips the property lookup entirely.
        const val SNT_BASE_URL = "snt.base.url"
        const val AERIS_BASE_URL = "aeris.base.url"
    }
}
