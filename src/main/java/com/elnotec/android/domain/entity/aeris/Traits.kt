/*
 * Holds a type string plus five integer fields as one immutable, content-compared value.
 */
package com.elnotec.android.domain.entity.aeris

data class Traits(
    val type: String,
    val general: Int,
    val hail: Int,
    val rotating: Int,
    val tornado: Int,
    val threat: Int
)
