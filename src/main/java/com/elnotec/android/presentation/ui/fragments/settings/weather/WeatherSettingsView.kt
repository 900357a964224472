/*
 * Commands a presenter sends to the weather settings screen: load the list adapter, refresh it,
 * show premium.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather

import com.elnotec.android.presentation.ui.base.BaseView

interface WeatherSettingsView : BaseView {
    fun initAdapter(objects: List<*>, isSubscriptionActive: Boolean)
    fun notifyDataSetChanged()
    fun showPremiumScreen()
}
