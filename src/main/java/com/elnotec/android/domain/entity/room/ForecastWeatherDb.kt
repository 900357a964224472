/*
 * Room entity that stores a forecast as a raw JSON string, keyed by its query values, and rebuilds
 * a ForecastWeather from it through Gson.
 */
package com.elnotec.android.domain.entity.room

import android.arch.persistence.room.Entity
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.google.gson.Gson
import java.util.Date

/**
 * All six query values form the key; the added date and JSON are not part of it.
 */
@Entity(
        tableName = "ForecastWeather",
        primaryKeys = ["type", "limit", "from", "to", "lat", "lng"]
)
data class ForecastWeatherDb(

        var added: Date,

        var forecastJson: String,

        var type: String,

        var limit: Int,

        var from: String,

        var to: String,

        var lat: Double,

        val lng: Double
) {

    /**
     * Convert a ForecastWeatherDb in a business object ForecastWeather
     */
    fun toForecastWeather(gson: Gson): ForecastWeather {

        // Parsing runs on every call; malformed JSON makes Gson throw.
        return gson.fromJson(forecastJson, ForecastWeather::class.java)
    }
}
