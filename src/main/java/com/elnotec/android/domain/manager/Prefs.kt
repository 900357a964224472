/*
 * Storage contract for the install id, auth token, subscription flags, map layer toggles, unit
 * choices, screen-shown flags and the saved bookmark order. Most getters take a defaultValue from
 * the caller. The getters for the install id, token, subscription status, cancel limit, deep link,
 * bookmarks and time player take none. Units and types are exchanged as plain Int codes, not
 * enums.
 */
package com.elnotec.android.domain.manager

interface Prefs {

    fun getInstallUniqueId(): String
    fun setInstallUniqueId(installId: String)
    fun getAuthToken(): String
    fun setAuthToken(token: String)
    fun isSubscriptionActive(): Boolean
    /**
     * The cancel limit flag has no argument on either setter, so callers switch it only by
     * choosing between setSubscriptionCancelLimit and resetSubscriptionCancelLimit.
     */
    fun setSubscriptionCancelLimit()
    fun resetSubscriptionCancelLimit()
    fun isSubscriptionCancelLimit(): Boolean
    fun setSubscriptionStatus(status: Boolean)

    fun getFireCondition(defaultValue: Boolean): Boolean
    fun setFireCondition(enabled: Boolean)
    fun getHurricaneCondition(defaultValue: Boolean): Boolean
    fun setHurricaneCondition(enabled: Boolean)
    fun getStormCondition(defaultValue: Boolean): Boolean
    fun setStormCondition(enabled: Boolean)
    fun getLightningsCondition(defaultValue: Boolean): Boolean
    fun setLightningsCondition(enabled: Boolean)
    fun getWorldWeatherMapCondition(defaultValue: Boolean): Boolean
    fun setWorldWeatherMapCondition(enabled: Boolean)

    fun getTemperatureType(defaultValue: Int): Int
    fun setTemperatureType(type: Int)
    /**
     * The stored code is a raw Int, so a value handed to WindSpeedType.fromInt must be 0, 1 or 2,
     * or that lookup throws.
     */
    fun getWindSpeedType(defaultValue: Int): Int
    fun setWindSpeedType(type: Int)
    fun getPressureType(defaultValue: Int): Int
    fun setPressureType(type: Int)
    fun getDistanceType(defaultValue: Int): Int
    fun setDistanceType(type: Int)
    fun getWeatherUpdateRateType(defaultValue: Int): Int
    fun setWeatherUpdateRateType(type: Int)
    fun setMapType(type: Int)
    fun getMapType(defaultValue: Int): Int
    fun isLegendTypeTurnedOn(defaultValue: Boolean): Boolean
    fun setLegendType(enabled: Boolean)
    fun setLoopSpeedType(type: Int)
    fun getLoopSpeedType(defaultValue: Int): Int

    fun setWeatherMapType(type: Int)
    fun getWeatherMapType(defaultValue: Int): Int
    /**
     * Takes no argument and has no matching reset, so it can only mark the flag, which
     * weatherMapTypeSetAtLeastOnce reads.
     */
    fun setWeatherMapTypeSetAtLeastOnce()
    fun weatherMapTypeSetAtLeastOnce(defaultValue: Boolean): Boolean

    fun setDeepLink()
    fun isDeepLink(): Boolean
    fun setOnBoardingScreenShow(shown: Boolean)
    fun isOnBoardingScreenShown(defaultValue: Boolean): Boolean
    fun setLocationPermissionScreenShow(shown: Boolean)
    fun isLocationPermissionScreenShown(defaultValue: Boolean): Boolean
    fun setSettingsPagePosition(idx: Int)
    fun getSettingsPagePosition(defaultValue: Int): Int
    fun setDetermineLocation(enabled: Boolean)
    fun isDetermineLocation(defaultValue: Boolean): Boolean

    /**
     * Bookmark order is held as one JSON string, so callers serialize the list before saving it
     * and parse it after reading.
     */
    fun getSortedListOfBookmarks(): String
    fun setSortedListOfBookmarks(jsonList: String)

    fun isTimePlayerActive(): Boolean
    fun setTimePlayerActive(status: Boolean)
}
