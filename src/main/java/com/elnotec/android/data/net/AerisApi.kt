/*
 * Declares the Retrofit endpoints for the Aeris weather service: forecasts, fires, storm cells and
 * lightning, each looked up around a latitude and longitude pair placed in the URL path. Every
 * method returns an unexecuted Call wrapping an AerisWrapper of a list, which the repository
 * awaits and unwraps. The client id and secret travel as query parameters on every request, next
 * to the fixed format query written into each path.
 */
package com.elnotec.android.data.net

import com.elnotec.android.domain.entity.aeris.AerisWrapper
import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AerisApi {

    /**
     * Latitude and longitude fill the path through Double.toString, so 55.75 and 37.62 give
     * forecasts/55.75,37.62. Filter, limit, from and to are sent as strings exactly as the caller
     * formats them, appended after the fixed query in declaration order.
     */
    @GET("forecasts/{lat},{lng}?&format=json")
    fun getForecastWeatherByCoords(@Path("lat")
                                   lat: Double,
                                   @Path("lng")
                                   lng: Double,
                                   @Query(value = "filter")
                                   filter: String,
                                   @Query(value = "limit")
                                   limit: String,
                                   @Query(value = "from")
                                   from: String,
                                   @Query(value = "to")
                                   to: String,
                                   @Query(value = "client_id")
                                   clientId: String,
                                   @Query(value = "client_secret")
                                   clientSecret: String): Call<AerisWrapper<List<ForecastWeather>>>

    /**
     * Like the storm-cell and lightning calls, this search is centred on the given point and
     * bounded by the radius and limit strings, which reach the service unchanged.
     */
    @GET("fires/{lat},{lng}?format=json")
    fun getAllFiresInTheWorld(@Path("lat")
                                      lat: Double,
                                      @Path("lng")
                                      lng: Double,
                                      @Query(value = "filter")
                                      filter: String,
                                      @Query(value = "limit")
                                      limit: String,
                                      @Query(value = "radius")
                                      radius: String,
                                      @Query(value = "client_id")
                                      clientId: String,
                                      @Query(value = "client_secret")
                                      clientSecret: String): Call<AerisWrapper<List<Fires>>>

    /**
     * Takes the same parameters as the fire and lightning lookups; only the path segment and the
     * element type of the response list differ.
     */
    @GET("stormcells/{lat},{lng}?format=json")
    fun getStormCells(@Path("lat")
                      lat: Double,
                      @Path("lng")
                      lng: Double,
                      @Query(value = "filter")
                      filter: String,
                      @Query(value = "limit")
                      limit: String,
                      @Query(value = "radius")
                      radius: String,
                      @Query(value = "client_id")
                      clientId: String,
                      @Query(value = "client_secret")
                      clientSecret: String): Call<AerisWrapper<List<StormCells>>>

    /**
     * The repository handles a false success flag from this endpoint differently from the other
     * three, returning an empty list instead of throwing.
     */
    @GET("lightning/{lat},{lng}?format=json")
    fun getLightnings(@Path("lat")
                      lat: Double,
                      @Path("lng")
                      lng: Double,
                      @Query(value = "filter")
                      filter: String,
                      @Query(value = "limit")
                      limit: String,
                      @Query(value = "radius")
                      radius: String,
                      @Query(value = "client_id")
                      clientId: String,
                      @Query(value = "client_secret")
                      clientSecret: String): Call<AerisWrapper<List<Lightnings>>>


}
