/*
 * Declares what a presenter can ask of the single-place details screen: progress dialog, list
 * refresh and setup, closing, favourite notifications, background updates, navigation and hourly
 * forecast data.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail

import com.elnotec.android.presentation.ui.base.BaseView
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter7Days24HourlyForecastItemData

interface SingleDetailsView : BaseView {
  fun showProgressDialog()

  fun hideProgressDialog()

  fun notifyDataSetChanged()

  fun closeScreen()

  /**
   * The place is identified only by its latitude and longitude pair, both here and in
   * notifyFavoritePlaceRemoved.
   */
  fun notifyFavoritePlaceAdded(lat: Double, lng: Double)

  fun notifyFavoritePlaceRemoved(lat: Double, lng: Double)

  fun initAdapter(objects: List<Any>)

  fun updateBackgroundOfRootView(tempScaleC: Int)

  fun showPremiumScreen()

  fun showLocations()

  fun updateMapDetailsFuture24HoursForecastData(list: List<Adapter7Days24HourlyForecastItemData>)
}
