/*
 * Suspend contract for a local store of forecast, fire, storm cell and lightning results, plus
 * favourite locations. For each data kind a lookup is keyed by coordinates and request parameters.
 * A matching save takes the same values plus an added Date and the data, so a later read can find
 * the stored entry. Lookups return nullable results, so callers must handle an absent entry.
 */
package com.elnotec.android.domain.repository

import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import com.elnotec.android.domain.entity.room.FiresDb
import com.elnotec.android.domain.entity.room.ForecastWeatherDb
import com.elnotec.android.domain.entity.room.LightningsDb
import com.elnotec.android.domain.entity.room.StormCellsDb
import java.util.Date

interface DbRepository {
    /**
     * The forecast lookup keys on type where the others use filter. Its limit is an Int, while
     * AerisApiRepository takes limit as a String.
     */
    suspend fun getForecastWeather(
        lat: Double,
        lng: Double,
        type: String,
        limit: Int,
        from: String,
        to: String
    ): ForecastWeatherDb?

    suspend fun saveForecastWeather(
        added: Date,
        forecastJson: String,
        type: String,
        limit: Int,
        from: String,
        to: String,
        lat: Double,
        lng: Double
    )

    /**
     * The order here is lat, lng, limit, filter, radius, while saveFires puts added, the list and
     * the coordinates first. Named arguments keep two Doubles or two Strings from being swapped.
     */
    suspend fun getFires(
        lat: Double,
        lng: Double,
        limit: Int,
        filter: String,
        radius: String
    ): FiresDb?

    suspend fun saveFires(
        added: Date,
        firesList: List<Fires>,
        lat: Double,
        lng: Double,
        limit: Int,
        filter: String,
        radius: String
    )

    suspend fun getStormCells(
        lat: Double,
        lng: Double,
        limit: Int,
        filter: String,
        radius: String
    ): StormCellsDb?

    suspend fun saveStormCells(
        added: Date,
        stormCellsList: List<StormCells>,
        lat: Double,
        lng: Double,
        limit: Int,
        filter: String,
        radius: String
    )

    suspend fun getLightnings(
        lat: Double,
        lng: Double,
        limit: Int,
        filter: String,
        radius: String
    ): LightningsDb?

    suspend fun saveLightnings(
        added: Date,
        lightningsList: List<Lightnings>,
        lat: Double,
        lng: Double,
        limit: Int,
        filter: String,
        radius: String
    )

    /**
     * A favourite location is identified by lat and lng alone. getAllFavoriteLocations returns a
     * nullable list, so both null and empty may need handling.
     */
    suspend fun getFavoriteLocation(lat: Double, lng: Double): FavoriteLocation?
    suspend fun getAllFavoriteLocations(): List<FavoriteLocation>?
    suspend fun saveFavoriteLocation(lat: Double, lng: Double)
    suspend fun deleteFavoriteLocation(lat: Double, lng: Double)

}
