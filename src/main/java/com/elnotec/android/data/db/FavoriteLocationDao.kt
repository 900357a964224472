/*
 * Reads, saves and removes favorite locations; saving a location whose key already exists replaces
 * the stored row.
 */
package com.elnotec.android.data.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.elnotec.android.domain.entity.aeris.FavoriteLocation

@Dao
interface FavoriteLocationDao {

    @Query("SELECT * FROM FavoriteLocation")
    fun getAll(): List<FavoriteLocation>

    /**
     * Uses exact double equality, so the coordinates must be the very values stored; returns null
     * when none match.
     */
    @Query("SELECT * FROM FavoriteLocation WHERE lat = :lat AND lng = :lng")
    fun get(lat: Double, lng: Double): FavoriteLocation?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favoriteLocation: FavoriteLocation)

    @Delete
    fun delete(favoriteLocation: FavoriteLocation)
}
