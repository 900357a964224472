/*
 * Declares a suspending lookup of current weather within bounds, returning a list of Response
 * entries, each with its own position.
 */
package com.elnotec.android.domain.usecase

interface GetCurrentWeatherByBoundsUseCase {
    suspend fun get(request: Request) : List<Response>

    /**
     * Bounds are given as two corners, northeast and southwest, each a Point.
     */
    data class Request(
        val northeast: Point,
        val southwest: Point
    )

    data class Point(
        val lat: Double,
        val lng: Double
    )

    data class Response(
            val lat: Double,
            val lng: Double,
            val isDay: Boolean,
            val temperature: Int,
            val weather: String,
            val icon: String,
            val placeName: String,
            val isFavorite: Boolean)
}
