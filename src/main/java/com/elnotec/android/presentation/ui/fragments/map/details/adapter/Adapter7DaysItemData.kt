/*
 * Holds one row of a seven-day forecast list: display values, detailed stats, and a date string
 * with coordinates kept alongside them.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.annotation.DrawableRes

data class Adapter7DaysItemData(@DrawableRes val icon: Int, val day: String, val condition: String, val maxTemp: Int,
                                val minTemp: Int, val stats: AdapterStatsData, val dateForRequest: String,
                                val lat: Double, val lng: Double)
