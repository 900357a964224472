/*
 * Carries a place's coordinates and its favourite state from before a tap.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

data class ClickFavorite(
        val lat: Double, val lng: Double, val isFavorite: Boolean
)
