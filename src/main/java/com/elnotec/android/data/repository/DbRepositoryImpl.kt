/*
 * Implements the DbRepository contract as a thin layer over the local database. Each method
 * switches to Dispatchers.IO, fetches the shared Db instance for the application context and hands
 * its arguments to one DAO. Favorite locations are stored by coordinates alone. Forecast, fire,
 * storm-cell and lightning results are cached as rows that pair a payload and an added Date with
 * the query values that produced them. Every database step uses safe calls, so a null Db or DAO
 * makes reads return null and writes do nothing, with no error raised.
 */
package com.elnotec.android.data.repository

import android.content.Context

import com.elnotec.android.data.db.Db
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import com.elnotec.android.domain.entity.room.FiresDb
import com.elnotec.android.domain.entity.room.ForecastWeatherDb
import com.elnotec.android.domain.entity.room.LightningsDb
import com.elnotec.android.domain.entity.room.StormCellsDb
import com.elnotec.android.domain.repository.DbRepository

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps only the Context and looks up the database handle on every call, so the class holds no
 * mutable state and needs no particular call order.
 */
class DbRepositoryImpl
@Inject
constructor(private val appContext: Context) : DbRepository {

    override suspend fun saveFavoriteLocation(lat: Double, lng: Double) {
        withContext(Dispatchers.IO) {
            Db.getInstance(appContext)?.favoriteLocationDao()?.insert(FavoriteLocation(lat, lng))
        }
    }

    override suspend fun getAllFavoriteLocations(): List<FavoriteLocation>? {
        return withContext(Dispatchers.IO) {
            Db.getInstance(appContext)?.favoriteLocationDao()?.getAll()
        }
    }

    override suspend fun getFavoriteLocation(lat: Double, lng: Double): FavoriteLocation? {
        return withContext(Dispatchers.IO) {
            Db.getInstance(appContext)?.favoriteLocationDao()?.get(lat, lng)
        }
    }

    override suspend fun deleteFavoriteLocation(lat: Double, lng: Double) {
        withContext(Dispatchers.IO) {
            // Deletion passes a freshly built FavoriteLocation, so whether a stored row is removed
            // depends on how the DAO matches that new object to existing rows.
            Db.getInstance(appContext)?.favoriteLocationDao()?.delete(FavoriteLocation(lat, lng))
        }
    }

    override suspend fun getForecastWeather(
      lat: Double,
      lng: Double,
      type: String,
      limit: Int,
      from: String,
      to: String
    ): ForecastWeatherDb? {
        return withContext(Dispatchers.IO) {
            // The same query values are written by saveForecastWeather, whose entity takes type,
            // limit, from and to before lat and lng.
            Db.getInstance(appContext)?.forecastWeatherDao()?.get(lat, lng, type, limit, from, to)
        }
    }

    override suspend fun saveForecastWeather(
      added: Date,
      forecastJson: String,
      type: String,
      limit: Int,
      from: String,
      to: String,
      lat: Double,
      lng: Double
    ) {
        withContext(Dispatchers.IO) {
            Db.getInstance(appContext)?.forecastWeatherDao()?.insert(
              ForecastWeatherDb(added, forecastJson, type, limit, from, to, lat, lng),
            )
        }
    }

    override suspend fun getFires(
      lat: Double,
      lng: Double,
      limit: Int,
      filter: String,
      radius: String
    ): FiresDb? {
        return withContext(Dispatchers.IO) {
            // The DAO expects filter before limit, the reverse of this method's parameters;
            // getStormCells and getLightnings pass them in the same order.
            Db.getInstance(appContext)?.firesDao()?.get(lat, lng, filter, limit, radius)
        }
    }

    override suspend fun saveFires(
      added: Date,
      firesList: List<Fires>,
      lat: Double,
      lng: Double,
      limit: Int,
      filter: String,
      radius: String
    ) {
        withContext(Dispatchers.IO) {
            // The entity constructor takes the payload, then limit, filter and radius, and lat and
            // lng last. Because lat and lng are both Double, swapping them would still compile and
            // would store the row under the wrong coordinates.
            Db.getInstance(appContext)?.firesDao()?.insert(
              FiresDb(added, firesList, limit, filter, radius, lat, lng),
            )
        }
    }

    override suspend fun getStormCells(
      lat: Double,
      lng: Double,
      limit: Int,
      filter: String,
      radius: String
    ): StormCellsDb? {
        return withContext(Dispatchers.IO) {
            Db.getInstance(appContext)?.stormCellsDao()?.get(lat, lng, filter, limit, radius)
        }
    }

    override suspend fun saveStormCells(
      added: Date,
      stormCellsList: List<StormCells>,
      lat: Double,
      lng: Double,
      limit: Int,
      filter: String,
      radius: String
    ) {
        withContext(Dispatchers.IO) {
            // Uses the same argument order as FiresDb: the payload, then limit, filter and radius,
            // then the coordinates.
            Db.getInstance(appContext)?.stormCellsDao()?.insert(
              StormCellsDb(added, stormCellsList, limit, filter, radius, lat, lng),
            )
        }
    }

    override suspend fun getLightnings(
      lat: Double,
      lng: Double,
      limit: Int,
      filter: String,
      radius: String
    ): LightningsDb? {
        return withContext(Dispatchers.IO) {
            Db.getInstance(appContext)?.lightningsDao()?.get(lat, lng, filter, limit, radius)
        }
    }

    override suspend fun saveLightnings(
      added: Date,
      lightningsList: List<Lightnings>,
      lat: Double,
      lng: Double,
      limit: Int,
      filter: String,
      radius: String
    ) {
        withContext(Dispatchers.IO) {
            // Uses the same argument order as FiresDb and StormCellsDb, so the coordinates stay
            // last here as well.
            Db.getInstance(appContext)?.lightningsDao()?.insert(
              LightningsDb(added, lightningsList, limit, filter, radius, lat, lng),
            )
        }
    }
}
