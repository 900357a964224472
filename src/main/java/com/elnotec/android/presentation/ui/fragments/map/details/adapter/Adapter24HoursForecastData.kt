/*
 * One day's block in the 24-hour forecast list: a date label, a drawable gradient resource, the
 * minimum and maximum temperatures, and the day's hourly rows.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.annotation.DrawableRes

data class Adapter24HoursForecastData(val date : String
                                     ,@DrawableRes val gradient : Int
                                     ,val minTemp : Int
                                     ,val maxTemp : Int
                                      ,val list : List<Adapter24HoursForecastItemData>)
