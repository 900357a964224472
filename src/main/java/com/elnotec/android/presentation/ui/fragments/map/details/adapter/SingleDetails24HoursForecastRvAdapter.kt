/*
 * Shows an hourly forecast list in a RecyclerView: every item inflates adapter_24_weather_item,
 * and the view holder copies one Adapter24HoursForecastItemData into its views on bind. The
 * adapter reads the list it was given, so outside changes to it appear only after the adapter is
 * notified.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.devspark.robototextview.widget.RobotoTextView

class SingleDetails24HoursForecastRvAdapter(private val items: MutableList<Adapter24HoursForecastItemData>)
    : BaseRvAdapter<SingleDetails24HoursForecastRvAdapter.Adapter24HoursForecastItemVH>() {

    /**
     * inflate comes from BaseRvAdapter; all items share one layout, so viewType is unused.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = Adapter24HoursForecastItemVH(inflate(parent, R.layout.adapter_24_weather_item))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Adapter24HoursForecastItemVH, position: Int) {
        holder.bind(items[position])
    }

    class Adapter24HoursForecastItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each bind looks up the child views again with findViewById instead of caching them in
         * the holder.
         */
        fun bind(data: Adapter24HoursForecastItemData) {
            itemView.apply {
                findViewById<RobotoTextView>(R.id.tv_time).text = data.time
                findViewById<ImageView>(R.id.iv_icon).setImageResource(data.icon)
                // Temperature and percent go through format string resources, so their symbols
                // come from resources.
                findViewById<RobotoTextView>(R.id.tv_temperature).text = context.getString(R.string.value_degree, data.temp)
                // A null precip is shown as 0 percent.
                findViewById<RobotoTextView>(R.id.tv_precipitation).text = context.getString(R.string.value_percent, data.precip ?: 0)
            }
        }
    }
}
