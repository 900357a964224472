/*
 * Declares a single callback that receives a WeatherMarkerData item to delete.
 */
package com.elnotec.android.presentation.ui.fragments.locations.listeners

import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

interface LocationsDataListener {

    fun deleteItem(item: WeatherMarkerData)
}
