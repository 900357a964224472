/*
 * Declares the calls made on the locations screen: setting up and refreshing the marker list, plus
 * three navigation actions marked one-shot so they run once instead of being replayed to a view
 * that attaches again.
 */
package com.elnotec.android.presentation.ui.fragments.locations

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.presentation.ui.base.BaseView
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

interface LocationsView : BaseView {
    fun initAdapter(objects: MutableList<WeatherMarkerData>)
    fun updateAdapter(objects: MutableList<WeatherMarkerData>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMapFragmentAndZoom(location: FavoriteLocation)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSearchPlaceIntent()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPremiumScreen()
}
