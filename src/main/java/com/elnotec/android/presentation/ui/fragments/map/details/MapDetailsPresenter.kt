/*
 * Presenter for the detail pages. It only passes the list and the selected position from the
 * fragment arguments on to the view.
 */
package com.elnotec.android.presentation.ui.fragments.map.details

import android.os.Bundle
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class MapDetailsPresenter @Inject constructor(private val router: Router) : BasePresenter<MapDetailsView>(router)
{
    fun onViewCreated(bundle: Bundle?) {
        // With null arguments the view is never told to build its pages, and a missing position
        // key reads as 0.
        bundle?.let{
            val items = it.getSerializable("bottom_places_list") as List<WeatherMarkerData>
            val position = it.getInt("bottom_place_selected_position")
            viewState.initAdapter(items,position)
        }
    }

}
