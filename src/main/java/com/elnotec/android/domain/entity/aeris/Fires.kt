/*
 * Holds one fire record: its id, location, report, place, profile and relative position.
 */
package com.elnotec.android.domain.entity.aeris

data class Fires(
    val id: String,
    val loc: Location,
    val report: Report,
    val place: Place,
    val profile: ProfileFires,
    val relativeTo: RelativeTo
)
