/*
 * Ties a radarID and cellID to a Cpos and a Movement, with location text and the time as both
 * number and ISO string.
 */
package com.elnotec.android.domain.entity.aeris

data class Ob(
    val radarID: String,
    val cellID: String,
    val cpos: Cpos,
    val movement: Movement,
    val location: String,
    val timestamp: Long,
    val dateTimeISO: String
)
