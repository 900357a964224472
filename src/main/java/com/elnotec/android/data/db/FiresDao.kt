/*
 * Caches fire results per query: a row is found only when every request parameter matches, and an
 * insert replaces any row with a clashing key.
 */
package com.elnotec.android.data.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.elnotec.android.domain.entity.room.FiresDb

@Dao
interface FiresDao {
    /**
     * limit is an SQL keyword, hence the backticks.
     */
    @Query("SELECT * FROM Fires WHERE lat = :lat AND lng = :lng AND filter = :filter AND `limit` =:limit AND `radius` =:radius")
    fun get(lat: Double, lng: Double, filter: String, limit: Int, radius: String): FiresDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(firesDb: FiresDb)
}
