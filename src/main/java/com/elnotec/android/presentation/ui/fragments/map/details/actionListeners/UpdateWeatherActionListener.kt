package com.elnotec.android.presentation.ui.fragments.map.details.actionListeners

import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter7Days24HourlyForecastItemData

/**
 * Receives hourly forecast rows, each with a time label, a drawable icon and a temperature, to
 * replace the future weather on display.
 */
interface UpdateWeatherActionListener {
    fun updateFutureWeather24HoursData(list : List<Adapter7Days24HourlyForecastItemData>)
}
