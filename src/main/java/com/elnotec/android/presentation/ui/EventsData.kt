/*
 * Holds mutable map event state; nullable fields stay null until set, and all flags start false.
 */
package com.elnotec.android.presentation.ui

import com.google.android.gms.maps.model.LatLng

class EventsData() {
  var latLng: LatLng? = null
  var index: Int? = null
  /**
   * Corner coordinates are kept as separate nullable doubles rather than as LatLng.
   */
  var southWestLon: Double? = null
  var southWestLat: Double? = null
  var northEastLon: Double? = null
  var northEastLat: Double? = null
  var isDay: Boolean = false
  var isWeatherSelected: Boolean = false
  var isMapClicked = false
  var isMarkerSelected: Boolean = false
  var timeStamp: Long? = null
  var isMapReady: Boolean = false
}
