/*
 * View contract for the details screen: build the pages from these items and show the given
 * position.
 */
package com.elnotec.android.presentation.ui.fragments.map.details

import com.elnotec.android.presentation.ui.base.BaseView
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

interface MapDetailsView : BaseView
{
    fun initAdapter(items: List<WeatherMarkerData>,position : Int)
}
