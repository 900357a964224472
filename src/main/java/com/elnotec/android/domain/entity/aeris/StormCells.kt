/*
 * Bundles a string id with seven nested objects, including Traits, into one immutable record.
 */
package com.elnotec.android.domain.entity.aeris

data class StormCells(
    val id: String,
    val loc: Loc,
    val ob: Ob,
    val forecast: Forecast,
    val traits: Traits,
    val place: Place,
    val profile: Profile,
    val relativeTo: RelativeTo
)
