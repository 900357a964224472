/*
 * Hourly row for the 7-day view: a time label, a drawable icon resource and a temperature, with no
 * precipitation value.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.annotation.DrawableRes

data class Adapter7Days24HourlyForecastItemData(val time : String
                                     ,@DrawableRes val icon : Int
                                     ,val temp : Int)
