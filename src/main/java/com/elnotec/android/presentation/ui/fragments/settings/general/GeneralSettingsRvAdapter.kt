/*
 * Shows a general-settings list in a RecyclerView built from a mixed list of row data objects, one
 * layout and view holder per row class. getItemViewType picks an int code from the runtime class
 * of each item, and onCreateViewHolder inflates the layout for that code. onBindViewHolder then
 * casts the item back to the class its holder expects. Row interactions go back through
 * onItemClick with a data object for the tapped row or its new state. The adapter never changes
 * the list itself, but the segmented row writes the chosen index back into its own data object.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout

import com.elnotec.android.R
import com.elnotec.android.domain.enums.DistanceType
import com.elnotec.android.domain.enums.PressureType
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WindSpeedType
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.elnotec.android.presentation.ui.exceptions.InvalidViewHolderException
import com.elnotec.android.presentation.ui.exceptions.InvalidViewTypeException
import com.devspark.robototextview.widget.RobotoTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import info.hoang8f.android.segmented.SegmentedGroup

/**
 * items may hold any object, but one whose class is not among the seven Adapter*Data classes makes
 * getItemViewType throw InvalidViewTypeException when that position is laid out.
 */
class GeneralSettingsRvAdapter(private val items: List<Any>) :
        BaseRvAdapter<RecyclerView.ViewHolder>() {

    /**
     * Used by getChoices to build unit labels, so those labels come from the application context
     * rather than from a row's view context.
     */
    private val appContext: Context = App.applicationContext()

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; they must stay distinct,
     * or one row class would be inflated with another class's layout and holder.
     */
    private val categoryViewType = 1
    private val locationTumblerViewType = 2
    private val selectViewType = 3
    private val radioViewType = 4
    private val tumblerViewType = 5
    private val segmentedControlType = 6
    private val advertisementType = 7

    data class AdapterCategoryData(val text: String)
    data class AdapterLocationTumblerData(val switched: Boolean)
    data class AdapterSelectData(val title: String, val desc: String, val type: GeneralSettingsRvAdapter.Type)
    data class AdapterRadioData(@StringRes val stringId: Int, val isChecked: Boolean, val type: GeneralSettingsRvAdapter.MapType)
    data class AdapterTumblerData(@StringRes val stringId: Int, val isChecked: Boolean, val type: GeneralSettingsRvAdapter.TumblerType)
    /**
     * indexChecked is a var because SegmentedControlVH stores the user's choice in it, so
     * rebinding the same item shows that choice again; it must lie between zero and the number of
     * choices for type minus one.
     */
    data class AdapterSegmentedControlData(
            val title: String,
            val desc: String,
            val type: GeneralSettingsRvAdapter.SegmentedControlType,
            var indexChecked: Int)
    /**
     * Carries no fields; its presence in items only marks where an ad row goes.
     */
    class AdapterAdvertisementData

    enum class MapType {
        ORDINARY, SATELLITE, RELIEF, HYBRID
    }

    enum class TumblerType {
        LEGEND
    }

    enum class Type {
        MAP, LOOP_SPEED, WEATHER_UPDATE_RATE
    }

    enum class SegmentedControlType {
        TEMP, WIND_SPEED, PRESSURE, DISTANCE
    }

    /**
     * The else branch is reached only for a code that getItemViewType never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            categoryViewType -> CategoryVH(inflate(parent, R.layout.adapter_gsettings_category))
            locationTumblerViewType -> LocationTumblerVH(inflate(parent, R.layout.adapter_gsettings_location_tumbler))
            selectViewType -> SelectVH(inflate(parent, R.layout.adapter_gsettings_select))
            radioViewType -> CheckVH(inflate(parent, R.layout.adapter_gsettings_check))
            tumblerViewType -> TumblerVH(inflate(parent, R.layout.adapter_gsettings_tumbler))
            segmentedControlType -> SegmentedControlVH(inflate(parent, R.layout.adapter_gsettings_segmented_control))
            advertisementType -> AdvertisementVH(inflate(parent, R.layout.adapter_gsettings_advertisement))
            else -> throw InvalidViewHolderException(viewType)
        }
    }

    override fun getItemCount() = items.size

    /**
     * The casts hold as long as getItemViewType and onCreateViewHolder stay in step; a holder of
     * any other class is left unbound, since the when has no else.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryVH -> holder.bind(items[position] as AdapterCategoryData)
            is LocationTumblerVH -> holder.bind(items[position] as AdapterLocationTumblerData)
            is SelectVH -> holder.bind(items[position] as AdapterSelectData)
            is CheckVH -> holder.bind(items[position] as AdapterRadioData)
            is TumblerVH -> holder.bind(items[position] as AdapterTumblerData)
            is SegmentedControlVH -> holder.bind(items[position] as AdapterSegmentedControlData)
            is AdvertisementVH -> holder.bind()
        }
    }

    /**
     * For example, an AdapterRadioData at some position yields 4, so that row gets a CheckVH
     * inflated from adapter_gsettings_check.
     */
    override fun getItemViewType(position: Int) =
            when (items[position]) {
                is AdapterCategoryData -> categoryViewType
                is AdapterLocationTumblerData -> locationTumblerViewType
                is AdapterSelectData -> selectViewType
                is AdapterRadioData -> radioViewType
                is AdapterTumblerData -> tumblerViewType
                is AdapterSegmentedControlData -> segmentedControlType
                is AdapterAdvertisementData -> advertisementType
                else -> throw InvalidViewTypeException(position)
            }

    private inner class CategoryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: AdapterCategoryData) {
            itemView.findViewById<RobotoTextView>(R.id.tv_category).text = data.text
        }
    }

    private inner class AdvertisementVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // Each bind builds a new request, so every time the row is bound again, a new ad load
            // starts.
            val adRequest = AdRequest.Builder().build()
            itemView.findViewById<AdView>(R.id.adView).loadAd(adRequest)
        }
    }

    private inner class LocationTumblerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: AdapterLocationTumblerData) {
            itemView.findViewById<SwitchCompat>(R.id.location_tumbler).isChecked = data.switched
            itemView.findViewById<RobotoTextView>(R.id.tv_tumbler_title).text = itemView.context.getString(R.string.determine_location)
            itemView.findViewById<RobotoTextView>(R.id.tv_tumbler_desc).text = itemView.context.getString(R.string.determine_location_desc)

            // Reports a new data object holding the switch's new state, not the object that was
            // bound.
            itemView.findViewById<SwitchCompat>(R.id.location_tumbler).setOnCheckedChangeListener { _, isChecked ->
                onItemClick(AdapterLocationTumblerData(isChecked))
            }
        }
    }

    private inner class SegmentedControlVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: AdapterSegmentedControlData) {
            itemView.findViewById<RobotoTextView>(R.id.tv_segment_title).text = data.title

            // The previous bind's listener would take this row's buttons for its own item.
            itemView.findViewById<SegmentedGroup>(R.id.sc_measurement).setOnCheckedChangeListener(null)
            // Buttons are rebuilt on every bind because the choices depend on data.type, and a
            // recycled holder may have shown a different type before.
            addRadioButtons(data.type, itemView.findViewById<SegmentedGroup>(R.id.sc_measurement),
                    itemView.findViewById<RelativeLayout>(R.id.rl_segment_root))
            // Called after the buttons are added, so it works over the current set of children.
            itemView.findViewById<SegmentedGroup>(R.id.sc_measurement).updateBackground()
            // getChildAt returns null when indexChecked is outside the button range, and the cast
            // below then throws.
            val childView = itemView.findViewById<SegmentedGroup>(R.id.sc_measurement).getChildAt(data.indexChecked)
            (childView as RadioButton).isChecked = true

            // Attached only after the initial check, so restoring the saved choice does not report
            // a click. Example: tapping the third button sets indexChecked to 2 before data is
            // passed on.
            itemView.findViewById<SegmentedGroup>(R.id.sc_measurement).setOnCheckedChangeListener { radioGroup, checkedId ->
                data.indexChecked = radioGroup.indexOfChild(radioGroup.findViewById(checkedId))
                onItemClick(data)
            }
        }

        fun addRadioButtons(
                type: SegmentedControlType,
                radioGroup: SegmentedGroup,
                parent: ViewGroup) {

            // Without this, each rebind would add another full set of buttons after the old ones.
            radioGroup.removeAllViews()

            val choices = getChoices(type)
            for (choice in choices) {
                val rb = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_radio_segment, null) as RadioButton
                radioGroup.addView(rb)
                // Buttons are added in the order of choices, so child index i matches the i-th
                // label.
                rb.text = choice
            }
        }

        /**
         * Labels follow each enum's declaration order from values(), so indexChecked i stands for
         * values()[i] of the matching unit enum.
         */
        fun getChoices(type: SegmentedControlType) =
                when (type) {
                    SegmentedControlType.TEMP -> {
                        TemperatureType.values().map { appContext.getString(it.stringId) }.toTypedArray()
                    }
                    SegmentedControlType.WIND_SPEED -> {
                        WindSpeedType.values().map { appContext.getString(it.stringId) }.toTypedArray()
                    }
                    SegmentedControlType.PRESSURE -> {
                        PressureType.values().map { appContext.getString(it.stringId) }.toTypedArray()
                    }
                    SegmentedControlType.DISTANCE -> {
                        DistanceType.values().map { appContext.getString(it.stringId) }.toTypedArray()
                    }
                }
    }

    private inner class SelectVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: AdapterSelectData) {
            itemView.findViewById<RobotoTextView>(R.id.tv_select_title).text = data.title
            itemView.findViewById<RobotoTextView>(R.id.tv_select_desc).text = data.desc

            // Passes the bound data unchanged; which setting it was is told by data.type.
            itemView.setOnClickListener {
                onItemClick(data)
            }
        }
    }

    private inner class CheckVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: AdapterRadioData) {
            itemView.findViewById<RobotoTextView>(R.id.tv_check).text = itemView.context.getString(data.stringId)
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = data.isChecked

            changeSelectionView(data.isChecked)

            // onItemClick runs first, then this row is highlighted, then every row is rebound from
            // items. The highlight set here only lasts until that rebind, after which each row's
            // look follows the isChecked value held in items.
            itemView.setOnClickListener {
                onItemClick(data)
                changeSelectionView(true)
                notifyDataSetChanged()
            }
        }

        /**
         * Background and text colour change together: checked rows get the accent background with
         * white text, and unchecked rows get a transparent background with primary-coloured text.
         */
        @SuppressLint("ResourceAsColor")
        fun changeSelectionView(isChecked: Boolean) {
            if (isChecked) {
                itemView.findViewById<RelativeLayout>(R.id.rv_root).setBackgroundResource(R.color.colorAccent)
                itemView.findViewById<RobotoTextView>(R.id.tv_check).setTextColor(itemView.resources.getColor(R.color.colorWhite))
            } else {
                itemView.findViewById<RelativeLayout>(R.id.rv_root).setBackgroundResource(R.color.colorTransparent)
                itemView.findViewById<RobotoTextView>(R.id.tv_check).setTextColor(itemView.resources.getColor(R.color.colorPrimary))
            }
        }
    }

    private inner class TumblerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: AdapterTumblerData) {
            itemView.findViewById<RobotoTextView>(R.id.tv_tumbler).text = itemView.context.getString(data.stringId)
            itemView.findViewById<SwitchCompat>(R.id.tumbler).isChecked = data.isChecked

            // Passes the data object as it was at bind time, so its isChecked is the value before
            // the toggle, not the switch's new state.
            itemView.findViewById<SwitchCompat>(R.id.tumbler).setOnCheckedChangeListener { _, _ ->
                onItemClick(data)
            }
        }
    }
}
