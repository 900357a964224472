/*
 * Holds one point's lat, long, deg and NM, with its time given twice: as an epoch number and as an
 * ISO string.
 */
package com.elnotec.android.domain.entity.aeris

data class Locs(
    val lat: Double,
    val long: Double,
    val deg: Int,
    val NM: Int,
    val timestamp: Long,
    val dateTimeISO: String
)
