/*
 * Room entity with a composite key of lat and lng, so each coordinate pair is stored once; also
 * Serializable.
 */
package com.elnotec.android.domain.entity.aeris

import android.arch.persistence.room.Entity

import java.io.Serializable

@Entity(tableName = "FavoriteLocation", primaryKeys = ["lat", "lng"])
data class FavoriteLocation(var lat: Double, val lng: Double) : Serializable
