/*
 * Serves as a bridge object that JavaScript in a WebView can call. Its getters return values held
 * in the companion object, so every instance shares the same overlay, coordinates and unit. Each
 * page callback wraps its arguments in a new EventsData and posts it on the default EventBus. The
 * boolean flags on each event tell subscribers which kind of event it is. Android runs
 * JavascriptInterface methods on a WebView background thread, so posts start there.
 */
package com.elnotec.android.presentation.ui.fragments.map

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

import com.elnotec.android.presentation.ui.EventsData
import com.google.android.gms.maps.model.LatLng

import org.greenrobot.eventbus.EventBus

/**
 * <h1> [Methods to perform various operation with webview]</h1>
 */
class MapInterface(private val context: Context?) {

    @JavascriptInterface
    fun getOverlay() = overlay

    @JavascriptInterface
    fun getLatitude() = lat

    @JavascriptInterface
    fun getLongitude() = lon

    @JavascriptInterface
    fun getUnit() = unit

    @JavascriptInterface
    fun mapReady() {
        val eventsData = EventsData()
        // Only these two flags are set here, and the other fields keep the values EventsData
        // starts with.
        eventsData.isMapReady = true
        eventsData.isMarkerSelected = false
        EventBus.getDefault().post(eventsData)
    }

    @JavascriptInterface
    fun getBounds(northEastLat: Double, northEastLon: Double, southWestLat: Double, southWestLon: Double) {
        val eventsData = EventsData()
        eventsData.northEastLat = northEastLat
        eventsData.northEastLon = northEastLon
        eventsData.southWestLat = southWestLat
        eventsData.southWestLon = southWestLon
        eventsData.isMapReady = false
        eventsData.isMarkerSelected = false
        eventsData.isWeatherSelected = false
        EventBus.getDefault().post(eventsData)
    }

    @JavascriptInterface
    fun favCityPopupClicked(index: Int) {
        val eventsData = EventsData()
        eventsData.index = index
        // isMarkerSelected true with isWeatherSelected false separates this favourite popup tap
        // from popupClicked.
        eventsData.isMarkerSelected = true
        eventsData.isWeatherSelected = false
        eventsData.isMapClicked = false
        EventBus.getDefault().post(eventsData)
    }

    @JavascriptInterface
    fun popupClicked(isDay: Boolean, lat: Double, lng: Double) {
        val eventsData = EventsData()
        eventsData.isDay = isDay
        eventsData.isWeatherSelected = true
        eventsData.isMarkerSelected = false
        eventsData.isMapClicked = false
        // The page's raw lat and lng become a LatLng, for example 51.5, -0.1.
        eventsData.latLng = LatLng(lat, lng)
        EventBus.getDefault().post(eventsData)
    }

    @JavascriptInterface
    fun mapClicked(lat: Double, lng: Double) {
        Log.e("dkslds", "dlsds")

        val eventsData = EventsData()
        eventsData.isWeatherSelected = false
        eventsData.isMarkerSelected = false
        eventsData.isMapClicked = true
        eventsData.latLng = LatLng(lat, lng)
        EventBus.getDefault().post(eventsData)
    }

    companion object {

        val INTERFACE_NAME = "ANDROID"
        /**
         * The overlay is "rain" and the coordinates are 0.0 until other code assigns them.
         */
        var overlay: String = "rain"
        var lat: Double = 0.0
        var lon: Double = 0.0
        /**
         * unit must be assigned before the page calls getUnit, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var unit: String
    }
}
