package com.elnotec.android.presentation.ui.fragments.locations.listeners

import com.elnotec.android.domain.entity.aeris.FavoriteLocation

/**
 * <h1> [This Interface manages the lists]</h1>
 */
interface OnLocationListChangedListener
{
    // Receives the whole updated list of favorite locations, not just one item.
    fun onLocationListChanged(locations: List<FavoriteLocation>)
}
