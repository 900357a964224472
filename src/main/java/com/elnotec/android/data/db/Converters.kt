/*
 * Lets Room store dates and the lists of fires, storm cells and lightnings in single columns. A
 * Date becomes its epoch milliseconds, and each list becomes one JSON string through Gson; the
 * paired methods turn them back. Db registers this class, so Room calls these methods itself
 * whenever an entity field has one of these types. Every method passes null straight through, so a
 * null column reads back as a null field.
 */
package com.elnotec.android.data.db

import android.arch.persistence.room.TypeConverter
import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
    /**
     * Rebuilds a Date from epoch milliseconds; for example, 0 gives the start of 1970 UTC.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromFiresList(firesList: List<Fires>?): String? {
        if (firesList == null) {
            return null
        }
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the element type that erasure would drop from
        // List<Fires>, so Gson writes and reads each item as Fires.
        val type = object : TypeToken<List<Fires>>() {}.type
        return gson.toJson(firesList, type)
    }

    @TypeConverter
    fun toFiresList(firesString: String?): List<Fires>? {
        if (firesString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Fires>>() {}.type
        // Text that is not valid JSON for this type makes Gson throw rather than return null.
        return gson.fromJson(firesString, type)
    }

    @TypeConverter
    fun fromStormCellsList(stormCellsList: List<StormCells>?): String? {
        if (stormCellsList == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<StormCells>>() {}.type
        return gson.toJson(stormCellsList, type)
    }

    @TypeConverter
    fun toStormCellsList(stormCellsString: String?): List<StormCells>? {
        if (stormCellsString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<StormCells>>() {}.type
        return gson.fromJson(stormCellsString, type)
    }

    @TypeConverter
    fun fromLightningsList(lightningsList: List<Lightnings>?): String? {
        if (lightningsList == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Lightnings>>() {}.type
        return gson.toJson(lightningsList, type)
    }

    @TypeConverter
    fun toLightningsList(lightningsString: String?): List<Lightnings>? {
        if (lightningsString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Lightnings>>() {}.type
        return gson.fromJson(lightningsString, type)
    }
}
