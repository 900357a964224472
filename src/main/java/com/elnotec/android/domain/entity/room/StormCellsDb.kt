/*
 * Room row that caches a list of storm cells together with the date it was added.
 */
package com.elnotec.android.domain.entity.room

import android.arch.persistence.room.Entity
import com.elnotec.android.domain.entity.aeris.StormCells
import java.util.Date

/**
 * The composite key allows one row per combination of filter, limit, radius, lat and lng, so a
 * repeat of all five values maps to the same row.
 */
@Entity(tableName = "StormCells",
        primaryKeys = ["filter", "limit", "radius", "lat", "lng"])
data class StormCellsDb (var added: Date,
                        var firesList:List<StormCells>,
                        var limit: Int,
                        var filter: String,
                        var radius: String,
                        var lat: Double,
                        val lng: Double
)
