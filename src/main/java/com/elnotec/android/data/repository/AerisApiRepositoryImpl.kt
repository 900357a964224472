/*
 * Implements AerisApiRepository by running each AerisApi call with await inside a suspend function
 * and unwrapping the AerisWrapper. A false success flag becomes an AerisApiException for
 * forecasts, fires and storm cells, but an empty list for lightning. Arguments are forwarded
 * unchanged, so units and string formats remain the caller's concern.
 */
package com.elnotec.android.data.repository

import com.elnotec.android.data.exception.AerisApiException
import com.elnotec.android.data.net.AerisApi
import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import com.elnotec.android.domain.repository.AerisApiRepository

import javax.inject.Inject

import ru.gildor.coroutines.retrofit.await

class AerisApiRepositoryImpl @Inject constructor
    (private val api: AerisApi): AerisApiRepository {

    override suspend fun getForecastWeatherByCoords(
        lat: Double,
        lng: Double,
        filter: String,
        limit: String,
        from: String,
        to: String,
        clientId: String,
        clientSecret: String
    ): ForecastWeather {
        // await suspends the coroutine until the Retrofit call completes and then yields the
        // decoded wrapper; the success flag is checked before response is read.
        val result = api.getForecastWeatherByCoords(lat, lng, filter, limit, from, to, clientId, clientSecret).await()
        if (!result.success) {
            throw AerisApiException()
        }
        // Only the first forecast entry is returned; an empty response list makes this index throw
        // IndexOutOfBoundsException rather than AerisApiException.
        return result.response[0]
    }

    override suspend fun getFires(
        lat: Double,
        lng: Double,
        filter: String,
        limit: String,
        radius: String,
        clientId: String,
        clientSecret: String
    ): List<Fires> {
        // The same point, radius and limit are passed through, so the result is whatever the
        // service returns for that area.
        val result = api.getAllFiresInTheWorld(lat, lng, filter, limit, radius, clientId, clientSecret).await()
        if (!result.success) {
            throw AerisApiException()
        }
        return result.response
    }

    override suspend fun getStormCells(
        lat: Double,
        lng: Double,
        filter: String,
        limit: String,
        radius: String,
        clientId: String,
        clientSecret: String
    ): List<StormCells> {
        val result = api.getStormCells(lat, lng, filter, limit, radius, clientId, clientSecret).await()
        if (!result.success) {
            throw AerisApiException()
        }
        return result.response
    }

    override suspend fun getLightnings(
        lat: Double,
        lng: Double,
        filter: String,
        limit: String,
        radius: String,
        clientId: String,
        clientSecret: String
    ): List<Lightnings> {
        val result = api.getLightnings(lat, lng, filter, limit, radius, clientId, clientSecret).await()
        // Here a false success flag yields an empty list, so callers cannot tell a failed request
        // from an area with no strikes.
        if (!result.success) {
            return emptyList()
        }
        // Both branches return a list that is empty exactly when the response is empty, so this
        // check only swaps in the shared emptyList instance.
        return if (result.response.isEmpty()) {
            emptyList()
        } else result.response
    }


}
