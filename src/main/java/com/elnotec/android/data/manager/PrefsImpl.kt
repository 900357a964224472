/*
 * Persists app settings, flags and a few strings in one private SharedPreferences file, with one
 * string key per value held in the private fields. Setters write through apply, and getters read
 * back, mostly falling back to the caller's default when the key is absent. The subscription flag
 * read by isSubscriptionActive gates several getters: the hurricane, fire, lightning and storm
 * layers read false without it, and getWeatherMapType deletes a stored premium map type. The
 * cancel-subscription counter is a small cycle kept by three methods that share one key.
 */
package com.elnotec.android.data.manager

import android.content.Context

import com.elnotec.android.domain.enums.WeatherMapType
import com.elnotec.android.domain.manager.Prefs

import javax.inject.Inject

class PrefsImpl @Inject constructor(appContext: Context) : Prefs {
    /**
     * The file name and every key string below are what stored data is found by; changing one
     * leaves earlier saved values unread.
     */
    private val fileName = "WeatherRadarShrdPref"
    private val prefs = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    private val locationPermissionScreenShown = "locationPermissionScreenShown"
    private val onBoardingScreenShown = "onBoardingScreenShown"
    private val settingsPagePosition = "settingsPagePosition"
    private val weatherMapType = "weatherMapType"
    private val worldWeatherMapCondition = "worldWeatherMapCondition"
    private val hurricaneCondition = "hurricaneCondition"
    private val fireCondition = "fireCondition"
    private val lightningCondition = "lightningCondition"
    private val stormCondition = "stormCondition"
    private val isDetermineLocation = "isDetermineLocation"
    private val temperatureType = "temperatureType"
    private val windSpeedType = "windSpeedType"
    private val pressureType = "pressureType"
    private val distanceType = "distanceType"
    private val mapType = "mapType"
    private val loopSpeedType = "loopSpeedType"
    private val legendType = "legendType"
    private val weatherUpdateRateType = "weatherUpdateRateType"
    private val weatherMapTypeSetAtLeastOnce = "weatherMapTypeSetAtLeastOnce"
    private val authToken = "authToken"
    /**
     * The stored key is jsonListOfSortedBookmarks, not the field name, so existing data lives
     * under that string.
     */
    private val listOfSortedBookmarks = "jsonListOfSortedBookmarks"
    private val cancelSubscription = "cancelSubscription"
    private val timePlayerStatus = "timePlayerStatus"
    private val subscriptionStatus = "subscriptionStatus"
    private val installUniqueId = "installUniqueId"
    private val deeplink = "deeplink"

    override fun setAuthToken(token: String) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getAuthToken already sees the new token.
        prefs.edit().putString(authToken, token).apply()
    }

    override fun getAuthToken(): String {
        // Returns an empty string when no token has been stored.
        return prefs.getString(authToken, "")!!
    }

    override fun setLocationPermissionScreenShow(shown: Boolean) {
        prefs.edit().putBoolean(locationPermissionScreenShown, shown).apply()
    }

    override fun isLocationPermissionScreenShown(defaultValue: Boolean): Boolean {
        return prefs.getBoolean(locationPermissionScreenShown, defaultValue)
    }

    override fun isOnBoardingScreenShown(defaultValue: Boolean): Boolean {
        return prefs.getBoolean(onBoardingScreenShown, defaultValue)
    }

    override fun setOnBoardingScreenShow(shown: Boolean) {
        prefs.edit().putBoolean(onBoardingScreenShown, shown).apply()
    }

    override fun setSettingsPagePosition(position: Int) {
        prefs.edit().putInt(settingsPagePosition, position).apply()
    }

    override fun getSettingsPagePosition(defaultValue: Int): Int {
        return prefs.getInt(settingsPagePosition, defaultValue)
    }

    override fun setWeatherMapType(type: Int) {
        prefs.edit().putInt(weatherMapType, type).apply()
    }

    /**
     * With an active subscription the stored type is returned as is. Otherwise, if the stored type
     * is one of the six listed types (waves, temperature, wind, storms and hurricanes, pressure,
     * currents), the key is deleted and the default is returned. For example, a stored WIND value
     * without a subscription comes back as defaultValue, and it stays gone even after the
     * subscription later becomes active.
     */
    override fun getWeatherMapType(defaultValue: Int): Int {
        if (isSubscriptionActive())
            return prefs.getInt(weatherMapType, defaultValue)
        else {
            // The local name shadows the key field, hence this.weatherMapType for the key.
            val weatherMapType = prefs.getInt(this.weatherMapType, defaultValue)
            if (weatherMapType == WeatherMapType.WAVES.value ||
                weatherMapType == WeatherMapType.TEMPERATURE.value ||
                weatherMapType == WeatherMapType.WIND.value ||
                weatherMapType == WeatherMapType.STORMS_AND_HURRICANES.value ||
                weatherMapType == WeatherMapType.PRESSURE.value ||
                weatherMapType == WeatherMapType.CURRENTS.value
            ) {
                // Removes the weatherMapType because we can not use these settings before unlocking
                prefs.edit().remove(this.weatherMapType).commit()
            }
            // commit writes synchronously, so this second read sees the removal and yields
            // defaultValue. If nothing was removed, it yields the same stored value.
            return prefs.getInt(this.weatherMapType, defaultValue)
        }
    }

    override fun setWorldWeatherMapCondition(enabled: Boolean) {
        prefs.edit().putBoolean(worldWeatherMapCondition, enabled).apply()
    }

    override fun getWorldWeatherMapCondition(defaultValue: Boolean): Boolean {
        return prefs.getBoolean(worldWeatherMapCondition, defaultValue)
    }

    override fun setHurricaneCondition(b: Boolean) {
        prefs.edit().putBoolean(hurricaneCondition, b).apply()
    }

    override fun getHurricaneCondition(defaultValue: Boolean): Boolean {
        // Without a subscription this returns false, ignoring both the stored value and
        // defaultValue. The stored value is kept, so it comes back once the subscription is
        // active. The fire, lightning and storm getters follow the same rule.
        if (isSubscriptionActive())
            return prefs.getBoolean(hurricaneCondition, defaultValue)
        else
            return false
    }

    override fun setFireCondition(b: Boolean) {
        prefs.edit().putBoolean(fireCondition, b).apply()
    }

    override fun getFireCondition(defaultValue: Boolean): Boolean {
        if (isSubscriptionActive())
            return prefs.getBoolean(fireCondition, defaultValue)
        else
            return false
    }

    override fun setLightningsCondition(b: Boolean) {
        prefs.edit().putBoolean(lightningCondition, b).apply()
    }

    override fun getLightningsCondition(defaultValue: Boolean): Boolean {
        if (isSubscriptionActive())
            return prefs.getBoolean(lightningCondition, defaultValue)
        else
            return false
    }

    override fun setStormCondition(enable: Boolean) {
        prefs.edit().putBoolean(stormCondition, enable).apply()
    }

    override fun getStormCondition(defaultValue: Boolean): Boolean {
        if (isSubscriptionActive())
            return prefs.getBoolean(stormCondition, defaultValue)
        else
            return false
    }

    override fun setDetermineLocation(enable: Boolean) {
        prefs.edit().putBoolean(isDetermineLocation, enable).apply()
    }

    override fun isDetermineLocation(defaultValue: Boolean): Boolean {
        return prefs.getBoolean(isDetermineLocation, defaultValue)
    }

    override fun setTemperatureType(type: Int) {
        prefs.edit().putInt(temperatureType, type).apply()
    }

    override fun getTemperatureType(defaultValue: Int): Int {
        return prefs.getInt(temperatureType, defaultValue)
    }

    override fun setWindSpeedType(type: Int) {
        prefs.edit().putInt(windSpeedType, type).apply()
    }

    override fun getWindSpeedType(defaultValue: Int): Int {
        return prefs.getInt(windSpeedType, defaultValue)
    }

    override fun setPressureType(type: Int) {
        prefs.edit().putInt(pressureType, type).apply()
    }

    override fun getPressureType(defaultValue: Int): Int {
        return prefs.getInt(pressureType, defaultValue)
    }

    override fun setDistanceType(type: Int) {
        prefs.edit().putInt(distanceType, type).apply()
    }

    override fun getDistanceType(defaultValue: Int): Int {
        return prefs.getInt(distanceType, defaultValue)
    }

    override fun setMapType(type: Int) {
        prefs.edit().putInt(mapType, type).apply()
    }

    override fun getMapType(defaultValue: Int): Int {
        return prefs.getInt(mapType, defaultValue)
    }

    override fun setLoopSpeedType(type: Int) {
        prefs.edit().putInt(loopSpeedType, type).apply()
    }

    override fun getLoopSpeedType(defaultValue: Int): Int {
        return prefs.getInt(loopSpeedType, defaultValue)
    }

    override fun setWeatherUpdateRateType(type: Int) {
        prefs.edit().putInt(weatherUpdateRateType, type).apply()
    }

    override fun getWeatherUpdateRateType(defaultValue: Int): Int {
        return prefs.getInt(weatherUpdateRateType, defaultValue)
    }

    override fun setLegendType(enable: Boolean) {
        prefs.edit().putBoolean(legendType, enable).apply()
    }

    override fun isLegendTypeTurnedOn(defaultValue: Boolean): Boolean {
        return prefs.getBoolean(legendType, defaultValue)
    }

    override fun setWeatherMapTypeSetAtLeastOnce() {
        // Only ever set to true here; no method in this class clears it.
        prefs.edit().putBoolean(weatherMapTypeSetAtLeastOnce, true).apply()
    }

    override fun weatherMapTypeSetAtLeastOnce(defaultValue: Boolean): Boolean {
        return prefs.getBoolean(weatherMapTypeSetAtLeastOnce, defaultValue)
    }

    override fun setSortedListOfBookmarks(jsonList: String) {
        // The string is stored as given and not parsed here; getSortedListOfBookmarks returns an
        // empty string when nothing was saved.
        prefs.edit().putString(listOfSortedBookmarks, jsonList).apply()
    }

    override fun getSortedListOfBookmarks(): String {
        return prefs.getString(listOfSortedBookmarks, "")!!
    }

    /// 3 times
    override fun isSubscriptionCancelLimit(): Boolean {
        // An absent counter reads as 3, so this is true on a fresh install, and true again
        // whenever the counter has cycled back to 3.
        val limit = prefs.getInt(cancelSubscription, 3)
        return limit == 3
    }

    /// 3 times
    override fun setSubscriptionCancelLimit() {
        // Advances the counter through 1, 2, 3 and back to 1. For example, a stored 2 becomes 3,
        // after which isSubscriptionCancelLimit is true, and the next call resets it to 1. An
        // absent key reads as 3 and is reset to 1.
        val limit = prefs.getInt(cancelSubscription, 3)
        if (limit == 3) resetSubscriptionCancelLimit()
        else {
            prefs.edit().putInt(cancelSubscription, limit + 1).apply()
        }

    }

    override fun resetSubscriptionCancelLimit() {
        // Restarts at 1, not 0, so two more setSubscriptionCancelLimit calls reach the limit
        // again.
        prefs.edit().putInt(cancelSubscription, 1).apply()
    }

    override fun isTimePlayerActive(): Boolean {
        // The only flag here with a fixed default of true when never set.
        return prefs.getBoolean(timePlayerStatus, true)
    }

    override fun setTimePlayerActive(status: Boolean) {
        prefs.edit().putBoolean(timePlayerStatus, status).apply()
    }

    override fun isSubscriptionActive(): Boolean {
        // Defaults to false. The value is only what setSubscriptionStatus last wrote, and it
        // drives the gating in the map type and layer getters.
        return prefs.getBoolean(subscriptionStatus, false)
    }

    override fun setSubscriptionStatus(status: Boolean) {
        prefs.edit().putBoolean(subscriptionStatus, status).apply()
    }

    override fun setInstallUniqueId(installId: String) {
        prefs.edit().putString(installUniqueId, installId).apply()
    }

    override fun getInstallUniqueId(): String {
        // Empty string until setInstallUniqueId has stored an id.
        return prefs.getString(installUniqueId, "")!!
    }

    override fun setDeepLink() {
        // Only ever set to true; no method here resets it, so isDeepLink stays true once this has
        // been called.
        prefs.edit().putBoolean(deeplink, true).apply()
    }

    override fun isDeepLink(): Boolean {
        return prefs.getBoolean(deeplink, false)
    }

}
