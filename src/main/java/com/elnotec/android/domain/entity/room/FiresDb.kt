/*
 * Room entity that caches a list of Fires with the query values that produced it and the Date it
 * was stored.
 */
package com.elnotec.android.domain.entity.room

import android.arch.persistence.room.Entity
import com.elnotec.android.domain.entity.aeris.Fires
import java.util.Date

/**
 * The composite key spans all five query values, so each distinct query maps to at most one row.
 */
@Entity(
        tableName = "Fires",
        primaryKeys = ["filter", "limit", "radius", "lat", "lng"]
)
data class FiresDb(

        var added: Date,

        var firesList: List<Fires>,

        var limit: Int,

        var filter: String,

        var radius: String,

        var lat: Double,

        val lng: Double
)
