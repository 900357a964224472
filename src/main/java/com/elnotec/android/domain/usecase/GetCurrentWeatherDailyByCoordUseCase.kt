/*
 * Declares a suspending contract that takes a latitude and longitude pair and returns a list of
 * daily weather entries, each holding temperatures, sunrise and sunset times, wind, pressure and
 * description fields.
 */
package com.elnotec.android.domain.usecase

import java.text.ParseException
import java.util.Date

interface GetCurrentWeatherDailyByCoordUseCase {
    @Throws(ParseException::class)
    suspend fun get(request: Request): List<Response>

    data class Request(
        val lat: Double,
        val lng: Double
    )

    data class Response(
        val temperature: Int,
        val precipProbability: Int?,
        val humidity: Int,
        val sunrise: Date,
        val sunset: Date,
        val pressure: Double,
        val windSpeed: Double,
        val windDir: String,
        val minTemp: Int,
        val maxTemp: Int,
        val desc: String,
        val icon: String,
        val isDay: Boolean,
        val tempC: Int,
        val dateForRequest: String
    )
}
