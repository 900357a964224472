/*
 * Declares the three calls the presenter makes on the bar: load items, open map details by
 * position, and handle a favorite click.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import com.arellomobile.mvp.MvpView
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

interface BottomPlacesBarView : MvpView {

    fun initAdapter(items: List<WeatherMarkerData>)

    fun showMapDetailsScreen(position: Int)

    fun onFavoriteClick(data: ClickFavorite)
}
