/*
 * Holds one lightning observation with its location, receipt time and age; isShowPlaceView is a
 * mutable flag, false by default, and as a constructor property it still counts in equals and
 * hashCode.
 */
package com.elnotec.android.domain.entity.aeris

data class Lightnings(
    val id: String,
    val loc: Loc,
    val ob: ObLightnings,
    val recTimestamp: Long,
    val recISO: String,
    val age: Int,
    val relativeTo: RelativeToLightnings,

    var isShowPlaceView: Boolean =false
)
