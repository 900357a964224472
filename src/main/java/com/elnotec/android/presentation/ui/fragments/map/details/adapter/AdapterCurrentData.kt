/*
 * Carries current conditions for display: whole-number temperatures, a drawable resource id for
 * the icon, and text values.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.annotation.DrawableRes

data class AdapterCurrentData(val temperature: Int, val feelsLikeTemp: Int, @DrawableRes val icon: Int, val description: String,
                              val sunrise: String, val sunset: String)
