/*
 * Binds each seven-day, 24-hour forecast item to one inflated row, in list order. Each row shows
 * the item's time, its icon drawable resource and its temperature, formatted through the
 * value_degree string.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import kotlinx.android.synthetic.main.adapter_7days_24hours_weather_item.view.*

class SingleDetails7Days24HoursForecastRvAdapter(private val items: List<Adapter7Days24HourlyForecastItemData>) :
    BaseRvAdapter<SingleDetails7Days24HoursForecastRvAdapter.Adapter7Days24HourlyForecastItemItemVH>() {

    class Adapter7Days24HourlyForecastItemItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: Adapter7Days24HourlyForecastItemData) {
            itemView.tv_time.text = data.time
            itemView.iv_icon.setImageResource(data.icon)
            // The temperature is passed as the format argument of value_degree, so the degree sign
            // and layout come from string resources rather than from the item.
            itemView.tv_temperature.text = itemView.context.getString(R.string.value_degree, data.temp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Adapter7Days24HourlyForecastItemItemVH {
        return Adapter7Days24HourlyForecastItemItemVH(inflate(parent, R.layout.adapter_7days_24hours_weather_item))
    }

    override fun getItemCount(): Int {
        // The adapter keeps the list it was constructed with, and nothing here replaces it, so the
        // row count follows that list.
        return items.size
    }

    override fun onBindViewHolder(holder: Adapter7Days24HourlyForecastItemItemVH, position: Int) {
        holder.bind(items[position])
    }
}
