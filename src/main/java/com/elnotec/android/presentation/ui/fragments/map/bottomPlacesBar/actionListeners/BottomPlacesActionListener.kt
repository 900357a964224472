/*
 * Callbacks the bottom places bar raises: an item tap by its position, a favorite toggle, and a
 * page change to a favorite location.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.actionListeners

import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.ClickFavorite

interface BottomPlacesActionListener {
    fun onItemClick(position: Int)
    fun onFavoriteClicked(data : ClickFavorite)
    fun onPageChanged(location : FavoriteLocation) : Unit
}
