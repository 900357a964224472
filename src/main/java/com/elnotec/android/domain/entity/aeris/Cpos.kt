/*
 * Immutable value holding a latitude, a longitude and two integer fields, deg and NM.
 */
package com.elnotec.android.domain.entity.aeris

data class Cpos(val lat: Double, val long: Double, val deg: Int, val NM: Int)
