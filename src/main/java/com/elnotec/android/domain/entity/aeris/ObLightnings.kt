/*
 * Pairs a PulseLightnings value with an age and a time given both as an epoch number and as an ISO
 * string.
 */
package com.elnotec.android.domain.entity.aeris

data class ObLightnings(
    val timestamp: Long,
    val dateTimeISO: String,
    val age: Int,
    val pulse: PulseLightnings
)
