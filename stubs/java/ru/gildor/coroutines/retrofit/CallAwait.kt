// Replacement for ru.gildor kotlin-coroutines-retrofit's Call.await(), which no registry serves:
// it hands on to Retrofit's own suspending Call.await() (Retrofit 2.6+).
package ru.gildor.coroutines.retrofit

import retrofit2.Call
import retrofit2.await as retrofitAwait

/**
 * Suspends until the call answers; a non-2xx answer throws retrofit2.HttpException.
 */
suspend fun <T : Any> Call<T>.await(): T = retrofitAwait()
