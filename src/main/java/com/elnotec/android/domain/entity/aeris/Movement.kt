/*
 * Holds one movement reading: the from and to directions, each as degrees and as text, plus the
 * speed as four separate Int unit fields.
 */
package com.elnotec.android.domain.entity.aeris

data class Movement(
    val dirDEG: Int,
    val dir: String,
    val dirToDEG: Int,
    val dirTo: String,
    val speedKTS: Int,
    val speedMPH: Int,
    val speedKMH: Int,
    val speedKPH: Int
)
