/*
 * Contract that receives a lightning list through init and returns entries for a box bounded by
 * two corners.
 */
package com.elnotec.android.domain.manager

import com.elnotec.android.domain.entity.aeris.GeoPoint
import com.elnotec.android.domain.entity.aeris.Lightnings

interface BestLightningsFinder {
    fun init(list: List<Lightnings>)
    fun get(northeast: GeoPoint, southwest: GeoPoint): List<Lightnings>
}
