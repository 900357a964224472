/*
 * Same shape as Loc: longitude precedes latitude in the constructor, so positional arguments pass
 * long first.
 */
package com.elnotec.android.domain.entity.aeris

data class Location(
    val long: Double,
    val lat: Double
)
