/*
 * Declares the app's single Room database file, cyclone.db, with tables for favorite locations and
 * for cached forecast, fire, storm cell and lightning results, and hands out one DAO per table.
 * Callers go through getInstance, which builds the database once and returns the same object
 * afterwards.
 */
package com.elnotec.android.data.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import android.content.Context
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.entity.room.FiresDb
import com.elnotec.android.domain.entity.room.ForecastWeatherDb
import com.elnotec.android.domain.entity.room.LightningsDb
import com.elnotec.android.domain.entity.room.StormCellsDb

/**
 * No migrations are supplied, so with fallbackToDestructiveMigration a change of this version
 * wipes and recreates every table instead of failing.
 */
@Database(
    entities = [FavoriteLocation::class, ForecastWeatherDb::class, FiresDb::class, StormCellsDb::class, LightningsDb::class],
    version = 4,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class Db : RoomDatabase() {

    abstract fun favoriteLocationDao(): FavoriteLocationDao
    abstract fun forecastWeatherDao(): ForecastWeatherDao
    abstract fun firesDao(): FiresDao
    abstract fun stormCellsDao(): StormCellsDao
    abstract fun lightningsDao(): LightningsDao

    companion object {

        @Volatile
        private var INSTANCE: Db? = null

        fun getInstance(context: Context): Db? {
            if (INSTANCE == null) {
                synchronized(Db::class) {
                    // The second null check under the lock stops two threads that both passed the
                    // outer check from building two databases. allowMainThreadQueries lets the
                    // DAOs run on the UI thread.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(context.applicationContext, Db::class.java, "cyclone.db")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                }
            }
            return INSTANCE
        }
    }
}
