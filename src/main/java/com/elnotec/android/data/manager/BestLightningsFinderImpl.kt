/*
 * Keeps a list of lightnings handed over by init and, for a query rectangle, returns a thinned-out
 * sample taken from a three-by-three grid over that rectangle. get wraps the two corners into a
 * BoundingBox. getFromDividingGrid cuts it into cells and asks getFromLightningsList for the first
 * matching lightnings in each cell, then joins the cell results in cell order. init must run
 * before get, because the list is a lateinit property and reading it earlier throws. Nothing is
 * sorted or ranked: the picks are the earliest matches in the order the list was given.
 */
package com.elnotec.android.data.manager

import android.content.Context

import com.elnotec.android.domain.entity.aeris.GeoPoint
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.manager.BestLightningsFinder
import com.elnotec.android.domain.utils.BoundingBox
import com.google.gson.Gson

import javax.inject.Inject

/**
 * Picks a few lightnings from each cell of a grid laid over the given area
 * */
class BestLightningsFinderImpl @Inject constructor(appContext: Context, gson: Gson) :
    BestLightningsFinder {


    private lateinit var lightningsList: List<Lightnings>

    override fun init(list: List<Lightnings>) {
        this.lightningsList = list
    }

    /**
     * Corners go to BoundingBox as northeast first and southwest second, the same order every cell
     * box below uses.
     */
    override fun get(northeast: GeoPoint, southwest: GeoPoint): List<Lightnings> {
        val boundingBox = BoundingBox(northeast, southwest)
        return getFromDividingGrid(boundingBox)
    }


    // Cells are named row-column, counted in steps from the south-west corner
    private fun getFromDividingGrid(boundingBox: BoundingBox): List<Lightnings> {
        val southWest = boundingBox.southWest
        val northEast = boundingBox.northEast
        // Each step is a third of the box span, and cells are counted in steps from the south-west
        // corner. Example: south-west (0,0) and north-east (9,30) give latStep 3 and lngStep 10,
        // so cell 0-0 spans (0,0) to (3,10) and cell 2-2 ends at (9,30).
        val latStep = (northEast.lat - southWest.lat) / 3
        val lngStep = (northEast.lng - southWest.lng) / 3
        // Only eight of the nine cells are queried: the centre cell 1-1 is not, so a lightning
        // lying only there never appears. Cell 2-0 takes at most one and the others at most two
        // each, giving at most 15 results.
        val lightnings: MutableList<Lightnings> = ArrayList()
        // 1. 0-0 area
        var first = GeoPoint(southWest.lat + latStep, southWest.lng + lngStep)
        var second = southWest
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 2))
        // 2. 0-1 area
        first = GeoPoint(southWest.lat + latStep, southWest.lng + lngStep * 2)
        second = GeoPoint(southWest.lat, southWest.lng + lngStep)
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 2))
        // 3. 0-2 area
        first = GeoPoint(southWest.lat + latStep, southWest.lng + lngStep * 3)
        second = GeoPoint(southWest.lat, southWest.lng + lngStep * 2)
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 2))
        // 4. 1-0 area
        first = GeoPoint(southWest.lat + latStep * 2, southWest.lng + lngStep)
        second = GeoPoint(southWest.lat + latStep, southWest.lng)
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 2))
        // 5. 1-2 area
        first = GeoPoint(southWest.lat + latStep * 2, southWest.lng + lngStep * 3)
        second = GeoPoint(southWest.lat + latStep, southWest.lng + lngStep * 2)
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 2))
        // 6. 2-0 area
        first = GeoPoint(southWest.lat + latStep * 3, southWest.lng + lngStep)
        second = GeoPoint(southWest.lat + latStep * 2, southWest.lng)
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 1))
        // 7. 2-1 area
        first = GeoPoint(southWest.lat + latStep * 3, southWest.lng + lngStep * 2)
        second = GeoPoint(southWest.lat + latStep * 2, southWest.lng + lngStep)
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 2))
        // 8. 2-2 area
        first = GeoPoint(southWest.lat + latStep * 3, southWest.lng + lngStep * 3)
        second = GeoPoint(southWest.lat + latStep * 2, southWest.lng + lngStep * 2)
        lightnings.addAll(getFromLightningsList(BoundingBox(first, second), 2))
        return lightnings
    }

    /**
     * Scans the list lazily in its stored order and stops once limit matches are found, so a
     * cell's picks are its earliest entries. An empty list or an empty cell yields an empty list.
     */
    private fun getFromLightningsList(boundingBox: BoundingBox, limit: Int): List<Lightnings> {
        return lightningsList.asSequence()
            .filter {
                if (boundingBox.isInside(it.loc.lat, it.loc.long)) return@filter true
                else false
            }
            .take(limit)
            .toList()
    }
}
