/*
 * Shows one column per forecast step, with its HH:mm time and a weather icon. Step stamps and icon
 * codes are read at the same position, so twoHourlyForecast must have at least as many entries as
 * steps.
 */
package com.elnotec.android.presentation.ui.fragments.map.timePlayer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.elnotec.android.presentation.ui.manager.impl.WeatherConditionMapperImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.adapter_time_player_step.view.*

class TimePlayerStepsRvAdapter(
    private val steps: List<Long>,
    private val twoHourlyForecast: List<String>
) : BaseRvAdapter<TimePlayerStepsRvAdapter.StepVH>() {

    private val stf = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val calendar = Calendar.getInstance()
    private var weatherConditionMapper = WeatherConditionMapperImpl()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepVH {
        val view = inflate(parent, R.layout.adapter_time_player_step)
        val layoutParams = view.layoutParams
        // Each item takes a fifth of the parent's width, which matches the presenter's 20-percent
        // seek-bar step, so five steps span the row.
        layoutParams.width = (parent.width * 0.2).toInt()
        view.layoutParams = layoutParams
        return StepVH(view)
    }

    override fun getItemCount(): Int {
        return steps.size
    }

    override fun onBindViewHolder(holder: StepVH, position: Int) {
        holder.bind(steps[position], twoHourlyForecast[position])
    }

    inner class StepVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Parses the step's digits with a local pattern, then formats the result with the
         * adapter's HH:mm formatter; WeatherConditionMapperImpl turns the icon code into a
         * drawable resource.
         */
        fun bind(step: Long, icon: String) {
            val stf = SimpleDateFormat("yyyymmddHHmmss", Locale.getDefault())
            val date = stf.parse(step.toString())
            itemView.tv_time.text = this@TimePlayerStepsRvAdapter.stf.format(date)
            itemView.iv_icon.setImageResource(weatherConditionMapper.mapIcon(icon))
        }
    }

}
