/*
 * Room entity that caches a list of Lightnings with its query values and stored Date.
 */
package com.elnotec.android.domain.entity.room

import android.arch.persistence.room.Entity
import com.elnotec.android.domain.entity.aeris.Lightnings
import java.util.Date

/**
 * The key covers filter, limit, radius, lat and lng, but not added.
 */
@Entity(
        tableName = "Lightnings",
        primaryKeys = ["filter", "limit", "radius", "lat", "lng"]
)
data class LightningsDb(

        var added: Date,

        var firesList: List<Lightnings>,

        var limit: Int,

        var filter: String,

        var radius: String,

        var lat: Double,

        val lng: Double
)
