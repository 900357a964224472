/*
 * Bundles a forecast's location, its list of periods and its profile into one value.
 */
package com.elnotec.android.domain.entity.aeris

data class ForecastWeather(
    val loc: Loc,
    val periods: List<Period>,
    val profile: Profile
)
