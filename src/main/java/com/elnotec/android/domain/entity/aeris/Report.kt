/*
 * Models one report as an immutable value with generated equals, hashCode and copy.
 */
package com.elnotec.android.domain.entity.aeris

/**
 * No field is nullable or defaulted, so construction needs all nineteen values.
 */
data class Report (
    val id: String,
    val type: String,
    val timestamp: Long,
    val dateTimeISO: String,
    val name: String,
    val location: String,
    val startDateISO: String,
    val startTimestamp: Long,
    val conf: Int,
    val areaKM: Int,
    val areaMI: Double,
    val areaAC: Double,
    val perContained: Int,
    val expContainedISO: String,
    val expContainedTimestamp: Int,
    val cause: String,
    val imtType: String,
    val fuels: String,
    val terrain: String
)
