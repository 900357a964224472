/*
 * Immutable value holding a city's name, coordinates and population as a Double.
 */
package com.elnotec.android.domain.entity.aeris

data class CityItem(val name: String, val lat: Double, val lng: Double, val population: Double)
