/*
 * Builds the JSON property objects that go with analytics events, one small function per event.
 * Each call returns a new JSONObject with a single key, and the map type is sent as its enum name
 * in lower case.
 */
package com.elnotec.android.domain.utils

import com.elnotec.android.domain.enums.WeatherMapType
import org.json.JSONObject

object Constants {

    /**
     * Event properties for Amplitude's logEvent.
     */
    object Amplitude {
        fun trackLegendStatus(enabled: Boolean): JSONObject = JSONObject().put("enabled", enabled)

        fun trackSettingsMapType(weatherMapType: WeatherMapType): JSONObject =
            JSONObject().put("map_type", weatherMapType.name.toLowerCase())

        fun trackSettingsCataclysms(name: String): JSONObject = JSONObject().put("cataclysm", name)

        fun trackWeatherRadarPlayer(play: Boolean): JSONObject = JSONObject().put("play", play)
    }
}
