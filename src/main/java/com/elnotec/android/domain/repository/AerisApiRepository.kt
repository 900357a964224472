/*
 * Suspend contract for fetching forecast, fire, storm cell and lightning data around a coordinate.
 * Retrofit annotations place lat and lng in the path and all other arguments in the query. Every
 * call sends clientId and clientSecret as query values. Limit and radius travel as strings.
 */
package com.elnotec.android.domain.repository

import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import retrofit2.http.Path
import retrofit2.http.Query

interface AerisApiRepository {
    /**
     * Takes a from and to range instead of a radius, and returns one ForecastWeather rather than a
     * list.
     */
    suspend fun getForecastWeatherByCoords(
        @Path("lat") lat: Double,
        @Path("lng") lng: Double,
        @Query("filter") filter: String,
        @Query("limit") limit: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("clientId") clientId: String,
        @Query("clientSecret") clientSecret: String
    ): ForecastWeather

    /**
     * getFires, getStormCells and getLightnings share the same parameter list and differ only in
     * the element type of the returned list.
     */
    suspend fun getFires(
        @Path("lat") lat: Double,
        @Path("lng") lng: Double,
        @Query("filter") filter: String,
        @Query("limit") limit: String,
        @Query("radius") radius: String,
        @Query("clientId") clientId: String,
        @Query("clientSecret") clientSecret: String
    ): List<Fires>

    suspend fun getStormCells(
        @Path("lat") lat: Double,
        @Path("lng") lng: Double,
        @Query("filter") filter: String,
        @Query("limit") limit: String,
        @Query("radius") radius: String,
        @Query("clientId") clientId: String,
        @Query("clientSecret") clientSecret: String
    ): List<StormCells>

    suspend fun getLightnings(
        @Path("lat") lat: Double,
        @Path("lng") lng: Double,
        @Query("filter") filter: String,
        @Query("limit") limit: String,
        @Query("radius") radius: String,
        @Query("clientId") clientId: String,
        @Query("clientSecret") clientSecret: String
    ): List<Lightnings>

}
