/*
 * Feeds a view pager with one SingleDetailsFragment per WeatherMarkerData, building each page on
 * demand from its list position and handing the marker over through fragment arguments.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

class MapDetailsVpAdapter(private val fragmentManager: FragmentManager, private val items: List<WeatherMarkerData>)
    : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * The pager calls this when a page is needed; position must lie in 0 until items.size, or
     * indexing throws.
     */
    override fun getItem(position: Int): Fragment {
        val data = items[position]

        return SingleDetailsFragment().also {
            val bundle = Bundle()
            // putSerializable needs WeatherMarkerData to stay Serializable; the day flag is also
            // stored apart under its own key.
            bundle.putSerializable("coords_for_details_screen", data)
            bundle.putBoolean("current_time_is_day", data.isDay)
            it.arguments = bundle
        }
    }

    override fun getCount(): Int {
        // Page count follows the list size, so an empty list gives no pages.
        return items.size
    }
}
