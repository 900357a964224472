/*
 * Holds a weather marker's position, icon, temperature and labels. Only isFavorite and
 * isShowPlaceView can change after creation, and Serializable allows Java serialization.
 */
package com.elnotec.android.presentation.ui.fragments.map.markers

import android.support.annotation.DrawableRes

import java.io.Serializable

data class WeatherMarkerData(
        val lat: Double,
        val lng: Double,
        @DrawableRes
        val iconId: Int,
        val isDay: Boolean,
        val temp: Int,
        val weather: String,
        val placeName: String,
        var isFavorite: Boolean,
        var isShowPlaceView: Boolean = false
) : Serializable
