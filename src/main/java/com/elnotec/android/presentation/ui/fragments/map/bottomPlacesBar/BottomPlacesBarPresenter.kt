/*
 * Passes the bottom places bar's events to its view state. Place data goes straight to
 * initAdapter, and list clicks are sorted by payload type into opening map details or handling a
 * favorite.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@InjectViewState
class BottomPlacesBarPresenter : MvpPresenter<BottomPlacesBarView>() {

    fun processPlacesData(list: ArrayList<WeatherMarkerData>) {
        viewState.initAdapter(list)
    }

    /**
     * An Int payload is taken as the clicked item's position. Null or any other type is ignored.
     */
    fun onRvClicked(data: Any?) {
        when (data) {
            is Int -> showMapDetails(data)
            is ClickFavorite -> onFavoriteClick(data)
        }
    }

    /**
     * Launched on the main dispatcher, so the view call runs after this method returns. The
     * returned Job is not kept by the caller.
     */
    private fun onFavoriteClick(data: ClickFavorite): Job = GlobalScope.launch(Dispatchers.Main) {
        viewState.onFavoriteClick(data)
    }

    private fun showMapDetails(position: Int) {
        viewState.showMapDetailsScreen(position)
    }
}
