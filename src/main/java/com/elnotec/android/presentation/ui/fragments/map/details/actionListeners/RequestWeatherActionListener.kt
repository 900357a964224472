package com.elnotec.android.presentation.ui.fragments.map.details.actionListeners

/**
 * Requests a forecast for a point over a from/to range, and the results come back through the
 * passed listener.
 */
interface RequestWeatherActionListener {
    fun requestForecast(lat: Double, lng: Double, from : String, to : String,updateWeatherListener: UpdateWeatherActionListener)
}
