/*
 * Bundles a city name with two flags: favorite status and Celsius use.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

data class AdapterOverviewData(val city: String, val isFavorite: Boolean, val isCelsius: Boolean)
