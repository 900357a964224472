package com.elnotec.android.presentation.ui.fragments.locations

import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.presentation.ui.base.BaseView
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

/**
 * Screen actions for the locations list that the presenter calls.
 */
interface LocationsView : BaseView {
    /**
     * initAdapter supplies the first list; updateAdapter replaces it later.
     */
    fun initAdapter(objects: MutableList<WeatherMarkerData>)
    fun updateAdapter(objects: MutableList<WeatherMarkerData>)
    fun showMapFragmentAndZoom(location: FavoriteLocation)
    fun startSearchPlaceIntent()
    fun showPremiumScreen()
}
