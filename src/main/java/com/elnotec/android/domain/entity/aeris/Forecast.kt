/*
 * Pairs a mutable ArrayList of Locs with two Double error values, errFcst and errMean.
 */
package com.elnotec.android.domain.entity.aeris

import java.util.ArrayList

data class Forecast(
    val locs: ArrayList<Locs>,
    val errFcst: Double,
    val errMean: Double
)
