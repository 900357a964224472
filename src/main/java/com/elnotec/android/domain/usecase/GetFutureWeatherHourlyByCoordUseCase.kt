/*
 * Fetches hourly forecast entries for a coordinate between the from and to strings, each holding
 * temperature, time and icon.
 */
package com.elnotec.android.domain.usecase

import java.text.ParseException
import java.util.Date

interface GetFutureWeatherHourlyByCoordUseCase {


    @Throws(ParseException::class)
    suspend fun get(request : Request) : List<Response>

    data class Response(val temperature: Int, val time : Date, val icon : String)

    data class Request(val lat: Double, val lng: Double, val from: String, val to: String)

}
