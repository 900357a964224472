/*
 * One hourly row: a time label, a drawable icon, a temperature, and a precipitation value that may
 * be null.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.annotation.DrawableRes

data class Adapter24HoursForecastItemData(val time : String
                                     ,@DrawableRes val icon : Int
                                     ,val temp : Int
                                     ,val precip : Int?)
