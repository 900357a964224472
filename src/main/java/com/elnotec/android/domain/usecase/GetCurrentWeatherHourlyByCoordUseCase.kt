/*
 * Declares a suspending contract that maps a coordinate pair to a list of hourly weather entries,
 * each stamped with its own Date.
 */
package com.elnotec.android.domain.usecase

import java.text.ParseException
import java.util.Date

interface GetCurrentWeatherHourlyByCoordUseCase {
    @Throws(ParseException::class)
    suspend fun get(request: Request): List<Response>

    data class Request(
        val lat: Double,
        val lng: Double
    )

    /**
     * precipProbability is the only nullable field here, so consumers must handle an entry without
     * it.
     */
    data class Response(
        val temperature: Int,
        val feelsLikeTemp: Int,
        val precipProbability: Int?,
        val humidity: Int,
        val pressure: Double,
        val windSpeed: Double,
        val desc: String,
        val date: Date,
        val icon: String
    )
}
