/*
 * Renders a mixed weather list by the runtime class of each element. getItemViewType maps an
 * item's class to a view-type number, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts the item back to that class and binds it. Toolbar taps are passed to
 * onItemClick from BaseRvAdapter as click objects. The 24-hour row and each 7-day row hold a
 * horizontal nested list backed by an ArrayList they own. A 7-day row asks requestWeatherListener
 * for its hours only on its first expand, and the reply comes back through the row's own
 * UpdateWeatherActionListener.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.elnotec.android.R
import com.elnotec.android.domain.enums.PressureType
import com.elnotec.android.domain.enums.WindSpeedType
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.elnotec.android.presentation.ui.exceptions.InvalidViewHolderException
import com.elnotec.android.presentation.ui.exceptions.InvalidViewTypeException
import com.elnotec.android.presentation.ui.fragments.map.details.actionListeners.RequestWeatherActionListener
import com.elnotec.android.presentation.ui.fragments.map.details.actionListeners.UpdateWeatherActionListener
import com.elnotec.android.presentation.ui.utils.processBackgroundGradient
import com.elnotec.android.presentation.ui.utils.roundTo1DigitString
import com.google.android.gms.ads.AdRequest

import kotlinx.android.synthetic.main.adapter_24_weather.view.rv_content
import kotlinx.android.synthetic.main.adapter_24_weather.view.tv_date
import kotlinx.android.synthetic.main.adapter_24_weather.view.tv_temp_max
import kotlinx.android.synthetic.main.adapter_24_weather.view.tv_temp_min
import kotlinx.android.synthetic.main.adapter_24_weather.view.v_gradient
import kotlinx.android.synthetic.main.adapter_7days_item.view.iv_icon_7
import kotlinx.android.synthetic.main.adapter_7days_item.view.ll_content
import kotlinx.android.synthetic.main.adapter_7days_item.view.progress_bar
import kotlinx.android.synthetic.main.adapter_7days_item.view.rl_content_7
import kotlinx.android.synthetic.main.adapter_7days_item.view.rv_content_24
import kotlinx.android.synthetic.main.adapter_7days_item.view.tv_condition_7
import kotlinx.android.synthetic.main.adapter_7days_item.view.tv_day_7
import kotlinx.android.synthetic.main.adapter_7days_item.view.tv_max_temp_7
import kotlinx.android.synthetic.main.adapter_7days_item.view.tv_min_temp_7
import kotlinx.android.synthetic.main.adapter_7days_item.view.v_gradient_24
import kotlinx.android.synthetic.main.adapter_7days_item.view.vg_stats_7
import kotlinx.android.synthetic.main.adapter_weather_advertisement.view.adView
import kotlinx.android.synthetic.main.adapter_weather_current.view.iv_icon
import kotlinx.android.synthetic.main.adapter_weather_current.view.tv_description
import kotlinx.android.synthetic.main.adapter_weather_current.view.tv_feels_like
import kotlinx.android.synthetic.main.adapter_weather_current.view.tv_temperature
import kotlinx.android.synthetic.main.adapter_weather_current.view.tv_today_sunrise
import kotlinx.android.synthetic.main.adapter_weather_current.view.tv_today_sunset
import kotlinx.android.synthetic.main.adapter_weather_stats.view.tv_humidity
import kotlinx.android.synthetic.main.adapter_weather_stats.view.tv_pressure
import kotlinx.android.synthetic.main.adapter_weather_stats.view.tv_pressure_sign
import kotlinx.android.synthetic.main.adapter_weather_stats.view.tv_wind
import kotlinx.android.synthetic.main.adapter_weather_stats.view.tv_wind_direction
import kotlinx.android.synthetic.main.adapter_weather_toolbar.view.iv_close
import kotlinx.android.synthetic.main.adapter_weather_toolbar.view.iv_favorite
import kotlinx.android.synthetic.main.adapter_weather_toolbar.view.iv_menu
import kotlinx.android.synthetic.main.adapter_weather_toolbar.view.tv_city

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each element of items must be one of the data classes handled in getItemViewType, or laying out
 * that position throws. requestWeatherListener is used only by the 7-day rows to request hourly
 * data.
 */
class MapDetailsRvAdapter(
    private val items: List<Any>,
    private val requestWeatherListener: RequestWeatherActionListener
) : BaseRvAdapter<RecyclerView.ViewHolder>() {

    /**
     * These distinct ids tie getItemViewType to onCreateViewHolder, and both must use the same id.
     * For example, an AdapterStatsData item yields 3, and 3 inflates adapter_weather_stats into an
     * AdapterWeatherStatsVH.
     */
    private val weatherOverviewViewType = 1
    private val weatherCurrentViewType = 2
    private val weatherStatsViewType = 3
    private val weather24HoursForecastViewType = 4
    private val weather7DaysTitleViewType = 5
    private val weather7DaysItemViewType = 6
    private val advertisementViewType = 7

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any id not listed here throws InvalidViewHolderException, so a new row type needs a
        // branch here as well as in getItemViewType.
        return when (viewType) {
            weatherOverviewViewType ->
                AdapterWeatherToolbarVH(inflate(parent, R.layout.adapter_weather_toolbar))
            weatherCurrentViewType ->
                AdapterWeatherCurrentVH(inflate(parent, R.layout.adapter_weather_current))
            weatherStatsViewType ->
                AdapterWeatherStatsVH(inflate(parent, R.layout.adapter_weather_stats))
            advertisementViewType ->
                AdapterAdvertisementVH(inflate(parent, R.layout.adapter_weather_advertisement))
            weather24HoursForecastViewType ->
                Adapter24HoursForecastVH(inflate(parent, R.layout.adapter_24_weather))
            weather7DaysTitleViewType ->
                Adapter7DaysTitleVH(inflate(parent, R.layout.adapter_7days_title))
            weather7DaysItemViewType ->
                Adapter7DaysItemVH(inflate(parent, R.layout.adapter_7days_item))
            else -> throw
            InvalidViewHolderException(viewType)
        }

    }

    /**
     * Every element counts as one row, including the title and ad rows that carry no data.
     */
    override fun getItemCount() = items.size

    /**
     * The casts rely on the holder having been created from the same item's view type, so each
     * holder class only ever meets its own data class. Adapter7DaysTitleVH has no branch and keeps
     * its static layout. The ad holder ignores its item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdapterWeatherToolbarVH) {
            holder.bind(items[position] as AdapterOverviewData)
        } else if (holder is AdapterWeatherStatsVH) {
            holder.bind(items[position] as AdapterStatsData)
        } else if (holder is AdapterAdvertisementVH) {
            holder.bind()
        } else if (holder is AdapterWeatherCurrentVH) {
            holder.bind(items[position] as AdapterCurrentData)
        } else if (holder is Adapter24HoursForecastVH) {
            holder.bind(items[position] as Adapter24HoursForecastData)
        } else if (holder is Adapter7DaysItemVH) {
            holder.bind(items[position] as Adapter7DaysItemData)
        }
    }

    /**
     * An element of any other class throws InvalidViewTypeException with the failing position.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is AdapterOverviewData -> weatherOverviewViewType
        is AdapterStatsData -> weatherStatsViewType
        is AdapterAdvertisement -> advertisementViewType
        is AdapterCurrentData -> weatherCurrentViewType
        is Adapter24HoursForecastData -> weather24HoursForecastViewType
        is Adapter7DaysTitleData -> weather7DaysTitleViewType
        is Adapter7DaysItemData -> weather7DaysItemViewType
        else -> throw InvalidViewTypeException(position)
    }

    /**
     * The toolbar row shows the city and favorite state and turns its three icons into click
     * events.
     */
    inner class AdapterWeatherToolbarVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: AdapterOverviewData) {
            itemView.tv_city.text = data.city
            // The marker drawable follows isFavorite. Each bind sets it again, so a recycled
            // holder never keeps the previous row's icon.
            itemView.iv_favorite
                .setImageResource(if (data.isFavorite) R.drawable.ic_marker_fav else R.drawable.ic_marker_not_fav)

            // Listeners are set again on every bind, replacing the earlier ones. Each tap sends a
            // new click object to onItemClick, which reaches whoever listens on BaseRvAdapter.
            itemView.iv_favorite.setOnClickListener {
                onItemClick(ClickFavorite())
            }
            itemView.iv_close.setOnClickListener {
                onItemClick(ClickClose())
            }
            itemView.iv_menu.setOnClickListener {
                onItemClick(ClickLocations())
            }
        }
    }

    inner class AdapterWeatherCurrentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: AdapterCurrentData) {
            itemView.iv_icon.setImageResource(data.icon)
            itemView.tv_description.text = data.description
            // The temperatures are format arguments to string resources, so units and layout of
            // the text live in the resources, not here.
            itemView.tv_feels_like.text = itemView.context.getString(R.string.temp_feels_like, data.feelsLikeTemp)
            itemView.tv_temperature.text = itemView.context.getString(R.string.temp, data.temperature)
            itemView.tv_today_sunrise.text = data.sunrise
            itemView.tv_today_sunset.text = data.sunset
        }

    }

    inner class AdapterWeatherStatsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: AdapterStatsData) {
            itemView.tv_humidity.text = itemView.context.getString(R.string.value_percent, data.humidity)
            // Pressure is rounded to one decimal by roundTo1DigitString, and its unit label comes
            // from the separate sign view below.
            itemView.tv_pressure.text = roundTo1DigitString(data.pressure)
            itemView.tv_pressure_sign.text =
                itemView.context.getString(
                    when (data.pressureType) {
                        // This when is used as an expression over the enum with no else, so a new
                        // PressureType constant must get a branch here before the code compiles.
                        PressureType.MERCURY_MM -> R.string.mercury_millimeter_sign
                        PressureType.MILLIBARS -> R.string.millibar_sign
                        PressureType.MERCURY_INCHES -> R.string.mercury_inches_sign
                    }
                )
            // The wind text joins the rounded speed with the unit label chosen by
            // getWindSpeedSign, both passed into value_wind_speed.
            itemView.tv_wind.text = itemView.context.getString(
                R.string.value_wind_speed,
                roundTo1DigitString(data.wind), itemView.context.getString(getWindSpeedSign(data.windSpeedType))
            )
            itemView.tv_wind_direction.text = itemView.context.getString(
                mapWindDirectionFullText(data.windDir)
            )
        }
    }

    inner class AdapterAdvertisementVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A new AdRequest is built and loaded on every bind, so each time this row is rebound it
         * starts another ad load.
         */
        fun bind() {
            val adRequest = AdRequest.Builder().build()
            itemView.adView.loadAd(adRequest)
        }

    }

    /**
     * The ArrayList is shared by reference with the nested adapter. bind therefore changes it in
     * place with clear and addAll, then notifies. Assigning a new list would leave the nested
     * adapter showing the old one.
     */
    inner class Adapter24HoursForecastVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val items = ArrayList<Adapter24HoursForecastItemData>()
        private val adapter = SingleDetails24HoursForecastRvAdapter(items)

        /**
         * The init block runs once per holder, not per bind. The horizontal layout manager and
         * adapter are attached a single time and reused across rebinds.
         */
        init {
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            itemView.rv_content.layoutManager = layoutManager
            itemView.rv_content.adapter = adapter
        }

        fun bind(data: Adapter24HoursForecastData) {
            itemView.tv_date.text = data.date
            itemView.tv_temp_min.text = itemView.context.getString(R.string.temp, data.minTemp)
            itemView.tv_temp_max.text = itemView.context.getString(R.string.temp, data.maxTemp)
            itemView.v_gradient.setBackgroundResource(data.gradient)

            items.clear()
            items.addAll(data.list)
            adapter.notifyDataSetChanged()
        }
    }

    inner class Adapter7DaysTitleVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The row is collapsible. Its nested hourly list starts empty and is filled by
     * updateWeatherListener after the first expand asks for data. isFirst decides whether a tap
     * sends that request.
     */
    inner class Adapter7DaysItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val items = ArrayList<Adapter7Days24HourlyForecastItemData>()
        private val adapter: SingleDetails7Days24HoursForecastRvAdapter = SingleDetails7Days24HoursForecastRvAdapter(items)
        private var isFirst = true

        init {
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            itemView.rv_content_24.layoutManager = layoutManager
            itemView.rv_content_24.adapter = adapter
        }

        /**
         * When the forecast arrives, the callback passes true to changeProgressVisibility, which
         * hides the progress bar and shows the content. It then refills the shared list in place
         * and notifies the nested adapter.
         */
        private val updateWeatherListener = object : UpdateWeatherActionListener {
            override fun updateFutureWeather24HoursData(
                list: List<Adapter7Days24HourlyForecastItemData>) {
                changeProgressVisibility(true)
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }

        fun bind(data: Adapter7DaysItemData) {
            // A day bound to this holder loads its own hours on its first expand.
            isFirst = true
            itemView.iv_icon_7.setImageResource(data.icon)
            itemView.tv_day_7.text = data.day
            itemView.tv_condition_7.text = data.condition
            itemView.tv_max_temp_7.text = itemView.context.getString(R.string.value_degree, data.maxTemp)
            itemView.tv_min_temp_7.text = itemView.context.getString(R.string.value_degree, data.minTemp)
            // The background depends on the mean of the day's two temperatures. For example, max
            // 20 and min 10 give processBackgroundGradient(15).
            itemView.v_gradient_24.setBackgroundResource(
                processBackgroundGradient((data.maxTemp + data.minTemp) / 2)
            )

            // bind never sets vg_stats_7's visibility. A rebound holder starts in whatever
            // expanded or collapsed state the last tap left it.
            itemView.rl_content_7.setOnClickListener {
                // Only the first expand of this row sends a forecast request. Later toggles just
                // show or hide the stats group and keep the hourly list already loaded.
                if (itemView.vg_stats_7.visibility == View.VISIBLE) {
                    itemView.vg_stats_7.visibility = View.GONE
                } else {
                    itemView.vg_stats_7.visibility = View.VISIBLE
                    if (isFirst) {
                        // launch on Dispatchers.Main queues the request rather than running it
                        // inline. The progress bar is therefore shown first, and clearing isFirst
                        // stops repeated taps from sending more requests.
                        initRv(data)
                        changeProgressVisibility(false)
                        isFirst = false
                    }
                }
            }
        }

        /**
         * hide means hide the progress. True shows ll_content and removes progress_bar. False
         * starts the progress animation and shows it in place of the content.
         */
        fun changeProgressVisibility(hide: Boolean) {
            if (hide) {
                itemView.ll_content.visibility = View.VISIBLE
                itemView.progress_bar.visibility = View.GONE
            } else {
                itemView.progress_bar.playAnimation()
                itemView.ll_content.visibility = View.GONE
                itemView.progress_bar.visibility = View.VISIBLE
            }
        }

        /**
         * The coroutine runs in GlobalScope, so it is not tied to this holder or its view. The
         * request takes the day's coordinates and dateForRequest, the literal "+1day", and this
         * holder's callback.
         */
        private fun initRv(data: Adapter7DaysItemData) = GlobalScope.launch(Dispatchers.Main) {
            requestWeatherListener.requestForecast(
                data.lat,
                data.lng,
                data.dateForRequest,
                "+1day",
                updateWeatherListener
            )
        }
    }

    /**
     * Maps a compass abbreviation to its full-text string resource. "SSE" gives wind_dir_sse.
     * "NNW" and any unmatched value, including an empty or lowercase one, fall to the else branch
     * and give wind_dir_nnw.
     */
    private fun mapWindDirectionFullText(dir: String) = when (dir) {
        "E" -> R.string.wind_dir_e
        "N" -> R.string.wind_dir_n
        "S" -> R.string.wind_dir_s
        "W" -> R.string.wind_dir_w
        "NE" -> R.string.wind_dir_ne
        "NW" -> R.string.wind_dir_nw
        "SE" -> R.string.wind_dir_se
        "SW" -> R.string.wind_dir_sw
        "ENE" -> R.string.wind_dir_ene
        "ESE" -> R.string.wind_dir_ese
        "NNE" -> R.string.wind_dir_nne
        "SSE" -> R.string.wind_dir_sse
        "SSW" -> R.string.wind_dir_ssw
        "WNW" -> R.string.wind_dir_wnw
        "WSW" -> R.string.wind_dir_wsw
        else -> R.string.wind_dir_nnw
    }

    /**
     * This is an exhaustive when over the enum with no else, so adding a WindSpeedType constant
     * requires a new branch here.
     */
    private fun getWindSpeedSign(windSpeedType: WindSpeedType) = when (windSpeedType) {
        WindSpeedType.METERS_PER_SECOND -> R.string.meters_per_second_sign
        WindSpeedType.MILES_PER_HOUR -> R.string.miles_per_hour_sign
        WindSpeedType.KILOMETERS_PER_HOUR -> R.string.kilometers_per_hour_sign
    }
}
