/*
 * Caches forecast results by location, type, limit and time range; an insert replaces any row with
 * a clashing key.
 */
package com.elnotec.android.data.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.elnotec.android.domain.entity.room.ForecastWeatherDb

@Dao
interface ForecastWeatherDao {

    /**
     * limit, from and to are SQL keywords, so they are backtick-quoted; the result is null unless
     * all six values match.
     */
    @Query("SELECT * FROM ForecastWeather WHERE lat = :lat AND lng = :lng AND type = :type AND `limit` =:limit AND `from` =:from AND `to` =:to")
    fun get(lat: Double, lng: Double, type:String, limit: Int, from:String, to:String): ForecastWeatherDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(forecastWeatherDb: ForecastWeatherDb)
}
