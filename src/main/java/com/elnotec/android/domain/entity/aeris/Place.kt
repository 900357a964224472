/*
 * Holds a location's name, state and country as immutable strings.
 */
package com.elnotec.android.domain.entity.aeris

data class Place(
        val name: String,
        val state: String,
        val country: String
)
