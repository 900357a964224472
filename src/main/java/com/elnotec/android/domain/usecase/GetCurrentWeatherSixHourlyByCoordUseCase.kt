/*
 * Declares a suspending contract that returns a single Response echoing the request coordinates
 * with a list of icon strings.
 */
package com.elnotec.android.domain.usecase

interface GetCurrentWeatherSixHourlyByCoordUseCase {
    suspend fun get(request: Request): Response

    data class Request(val lat: Double, val lng: Double)

    data class Response(
        val lat: Double,
        val lng: Double,
        val iconList: List<String>
    )
}
