/*
 * Contract that turns a weather icon file name into a drawable resource id.
 */
package com.elnotec.android.presentation.ui.manager

interface WeatherConditionMapper {
    fun mapIcon(iconName: String): Int
}
