package com.elnotec.android.data.manager

import android.content.Context
import com.elnotec.android.domain.entity.aeris.CityItem
import com.elnotec.android.domain.entity.aeris.GeoPoint
import com.elnotec.android.domain.manager.BestCoordsFinder
import com.elnotec.android.domain.utils.BoundingBox
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class BestCoordsFinderImpl @Inject
constructor(appContext: Context, gson: Gson) : BestCoordsFinder {

    private val cityList: List<CityItem>

    init {
        // The whole city asset is parsed once, at construction, on the constructing thread. A
        // missing file makes the constructor throw.
        cityList = appContext.assets.open(FILE_NAME).use {
            val type = object : TypeToken<List<CityItem>>() {}.type
            gson.fromJson(it.reader(), type)
        }
    }

    override fun get(northeast: GeoPoint, southwest: GeoPoint): List<GeoPoint> {
        // North-east is passed first, then south-west, the same order used for every cell below.
        val bb = BoundingBox(northeast , southwest)
        return getFromDividingGrid(bb)
    }

    /**
     * Takes at most one city from each of eight grid cells laid out from the south-west corner,
     * each cell being a third of the box span in latitude and longitude.
     */
    private fun getFromDividingGrid(boundingBox: BoundingBox): List<GeoPoint> {

        val sw = boundingBox.southWest
        val ne = boundingBox.northEast

        // Example: sw (0,0) and ne (9,30) give deltaLat 3 and deltaLng 10. The cells then cover
        // lat 0..9 and lng 0..30, three per row.
        val deltaLat = (ne.lat - sw.lat) / 3
        val deltaLng = (ne.lng - sw.lng) / 3

        // Rows go south to north and cells west to east, and the result keeps that order. It holds
        // at most eight points, and an empty cell adds none. Each cell yields the first matching
        // city in file order, not the nearest one.
        return mutableListOf<GeoPoint>().apply {

            // bottom left
            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + deltaLat, sw.lng + deltaLng),
                        sw
                    ), 1
                )
            )

            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + deltaLat, sw.lng + (deltaLng * 2)),
                        GeoPoint(sw.lat, sw.lng + deltaLng)
                    ), 1
                )
            )

            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + deltaLat, sw.lng + (deltaLng * 3)),
                        GeoPoint(sw.lat, sw.lng + deltaLng * 2)
                    ), 1
                )
            )

            // The middle row has only west and east cells. The centre cell, one to two deltas in
            // both latitude and longitude, is never queried.
            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + (deltaLat * 2), sw.lng + deltaLng),
                        GeoPoint(sw.lat + deltaLat, sw.lng)
                    ), 1
                )
            )

            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + deltaLat * 2, sw.lng + deltaLng * 3),
                        GeoPoint(sw.lat + deltaLat, sw.lng + deltaLng * 2)
                    ), 1
                )
            )

            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + (deltaLat * 3), sw.lng + (deltaLng)),
                        GeoPoint(sw.lat + deltaLat * 2, sw.lng)
                    ), 1
                )
            )

            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + (deltaLat * 3), sw.lng + (deltaLng * 2)),
                        GeoPoint(sw.lat + deltaLat * 2, sw.lng + deltaLng)
                    ), 1
                )
            )

            addAll(
                getFromCityList(
                    BoundingBox(
                        GeoPoint(sw.lat + (deltaLat * 3), sw.lng + (deltaLng * 3)),
                        GeoPoint(sw.lat + deltaLat * 2, sw.lng + deltaLng * 2)
                    ), 1
                )
            )
        }
    }

    /**
     * Method retrieve all items from [cityList] inside boundigBox and up to limit and then
     * it maps it to [GeoPoint] item list.
     * @param boundingBox coordinate bounds in which possible item is checked
     */
    private fun getFromCityList(boundingBox: BoundingBox, limit: Int) =
        cityList.asSequence()
            .filter { boundingBox.isInside(it.lat, it.lng) }
            .take(limit)
            .map { it.mapToGeoPoint() }
            .toList()


    /**
     * Maps [CityItem] to [GeoPoint]
     */
    private fun CityItem.mapToGeoPoint() = GeoPoint(lat, lng)


    companion object {
        // Must match the file name in the app's assets.
        private const val FILE_NAME = "cities-v1.json"
    }
}
