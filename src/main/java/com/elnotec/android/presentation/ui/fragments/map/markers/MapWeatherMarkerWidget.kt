/*
 * Map marker view for a place's weather, built in one of two layouts chosen once by the isDay
 * constructor argument. After construction, callers pick setDataDay or setDataNight to match that
 * layout, since each setter touches only views from its own layout. Each setter picks one display
 * mode from isFavorite and isShowPlaceName by toggling visibility. It then always fills the place
 * panel's name, temperature and icon, so switching modes later needs no re-binding.
 */
package com.elnotec.android.presentation.ui.fragments.map.markers

import android.content.Context
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.elnotec.android.R

import kotlinx.android.synthetic.main.view_marker_weather_day.view.*
import kotlinx.android.synthetic.main.view_marker_weather_night.view.*

class MapWeatherMarkerWidget : LinearLayout {

    // isDay comes first in every constructor because the layout must be chosen during
    // construction. Unlike the other marker widgets, this class has no standard View constructors.
    constructor(isDay: Boolean, context: Context) : super(context) {
        init(isDay)
    }

    constructor(isDay: Boolean, context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(isDay)
    }

    constructor(isDay: Boolean, context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(isDay)
    }

    // Inflates exactly one of the day or night layouts into this view. The inflater is a nullable
    // cast, so a missing inflater leaves the view empty.
    private fun init(isDay: Boolean) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        if (isDay)
            inflater?.inflate(R.layout.view_marker_weather_day, this)
        else
            inflater?.inflate(R.layout.view_marker_weather_night, this)
    }

    // Day variant, valid only when the widget was built with isDay true. Favorite markers show the
    // favorite view with the place panel following isShowPlaceName. Non-favorites show either the
    // place panel or only the compact icon and temperature marker.
    fun setDataDay(@DrawableRes iconRes: Int, temperature: Int, placeName: String, isFavorite: Boolean, isDay: Boolean, isShowPlaceName: Boolean) {
        // The favorite branch leaves iv_place_marker's visibility as it was.
        if (isFavorite) {
            if (isShowPlaceName) {
                v_place.visibility = View.VISIBLE
            } else {
                v_place.visibility = View.GONE
            }
            v_weather_marker.visibility = View.GONE
            v_favorite.visibility = View.VISIBLE
        } else {
            // A non-favorite with its place name shown uses the same visible set as a favorite
            // with the name shown: favorite view and place panel, with the weather marker hidden.
            if (isShowPlaceName) {
                v_favorite.visibility = View.VISIBLE
                v_weather_marker.visibility = View.GONE
                v_place.visibility = View.VISIBLE
                iv_place_marker.visibility = View.GONE
            } else {
                // The compact marker's icon and temperature are set only in this mode, so they may
                // be stale while other modes are shown.
                v_favorite.visibility = View.GONE
                v_weather_marker.visibility = View.VISIBLE
                v_place.visibility = View.GONE
                iv_place_marker.visibility = View.GONE
                iv_icon_day.setImageResource(iconRes)
                tv_temp_day.text = resources.getString(R.string.temp, temperature)
            }
        }

        // The place panel is filled in every mode, even when hidden, so toggling its visibility
        // later shows current data. For example, temperature 21 is formatted through
        // R.string.temp.
        tv_place_name.text = placeName
        tv_place_temp.text = resources.getString(R.string.temp, temperature)
        iv_place_icon.setImageResource(iconRes)
    }

    // Night mirror of setDataDay, using the night layout's views; valid only when the widget was
    // built with isDay false.
    fun setDataNight(@DrawableRes iconRes: Int, temperature: Int, placeName: String, isFavorite: Boolean, isDay: Boolean, isShowPlaceName: Boolean) {
        if (isFavorite) {
            if (isShowPlaceName) {
                v_place_night.visibility = View.VISIBLE
            } else {
                v_place_night.visibility = View.GONE
            }
            v_weather_marker_night.visibility = View.GONE
            v_favorite_night.visibility = View.VISIBLE
        } else {
            if (isShowPlaceName) {
                v_favorite_night.visibility = View.VISIBLE
                v_weather_marker_night.visibility = View.GONE
                v_place_night.visibility = View.VISIBLE
                iv_place_marker_night.visibility = View.GONE
            } else {
                v_favorite_night.visibility = View.GONE
                v_weather_marker_night.visibility = View.VISIBLE
                v_place_night.visibility = View.GONE
                iv_place_marker_night.visibility = View.GONE
                iv_icon_night.setImageResource(iconRes)
                tv_temp_night.text = resources.getString(R.string.temp, temperature)
            }
        }

        tv_place_name_night.text = placeName
        tv_place_temp_night.text = resources.getString(R.string.temp, temperature)
        iv_place_icon_night.setImageResource(iconRes)
    }
}
