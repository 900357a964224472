/*
 * Renders a weather settings list in a RecyclerView from a mixed list of plain data objects,
 * picking each row's layout from the runtime class of its item. getItemViewType maps each item
 * class to an int, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * item back to that class for the holder's bind. Every user action goes out through onItemClick;
 * AdapterPremiumData is sent instead of the row's data when a locked option is touched without a
 * subscription. An interstitial ad starts loading when the adapter is built and is shown only
 * after a free check option is picked.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.elnotec.android.R
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.elnotec.android.presentation.ui.exceptions.InvalidViewHolderException
import com.elnotec.android.presentation.ui.exceptions.InvalidViewTypeException
import com.devspark.robototextview.widget.RobotoButton
import com.devspark.robototextview.widget.RobotoTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * items may hold only the four Adapter*Data classes, since any other object makes getItemViewType
 * throw. isSubscriptionActive is fixed for the adapter's lifetime, so a change of subscription
 * needs a new adapter.
 */
class WeatherSettingsRvAdapter(private val items: List<Any>, private val isSubscriptionActive: Boolean) : BaseRvAdapter<RecyclerView.ViewHolder>() {

    data class AdapterCategoryData(@StringRes val stringId: Int)

    /**
     * Has no fields and is not a data class, so instances made in the listeners are told apart
     * only by type, not by equality.
     */
    class AdapterPremiumData

    data class AdapterCheckData(@StringRes val stringId: Int, val isChecked: Boolean, val type: TumblerType)

    data class AdapterRadioData(@StringRes val stringId: Int, val isChecked: Boolean, val type: CheckType)


    /**
     * These ids must stay distinct, because getItemViewType produces them and onCreateViewHolder
     * switches on them to choose the layout.
     */
    private val categoryViewType = 1
    private val premiumViewType = 2
    private val checkViewType = 3
    private val radioViewType = 4

    /**
     * Assigned in init, so it is set before any bind can reach showInterstitialAdd.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    init {
        initInterstitialAdd(App.applicationContext())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            categoryViewType -> CategoryVH(inflate(parent, R.layout.adapter_wsettings_category))
            premiumViewType -> PremiumVH(inflate(parent, R.layout.adapter_wsettings_premium))
            checkViewType -> TumblerVH(inflate(parent, R.layout.adapter_wsettings_tumbler))
            radioViewType -> CheckVH(inflate(parent, R.layout.adapter_wsettings_check))
            else -> throw InvalidViewHolderException(viewType)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder class decides the cast, which matches because each data class is paired with
        // exactly one holder type. There is no else branch, so a holder of any other type is left
        // unbound.
        when (holder) {

            is CategoryVH -> holder.bind(items[position] as AdapterCategoryData)
            is PremiumVH -> holder.bind(items[position] as AdapterPremiumData)
            is TumblerVH -> holder.bind(items[position] as AdapterCheckData)
            is CheckVH -> holder.bind(items[position] as AdapterRadioData)
        }

    }

    override fun getItemViewType(position: Int): Int {

        return when (items[position]) {

            is AdapterCategoryData -> categoryViewType
            is AdapterPremiumData -> premiumViewType
            is AdapterCheckData -> checkViewType
            is AdapterRadioData -> radioViewType

            else -> throw InvalidViewTypeException(position)
        }

    }

    private inner class CategoryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: AdapterCategoryData) {

            val tvCategory: RobotoTextView = itemView.findViewById(R.id.tv_category)

            tvCategory.text = itemView.context.getString(data.stringId)
        }

    }

    private inner class TumblerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(data: AdapterCheckData) {

            val tvTumbler: RobotoTextView = itemView.findViewById(R.id.tv_tumbler)
            tvTumbler.text = itemView.context.getString(data.stringId)

            val swTumbler: SwitchCompat = itemView.findViewById(R.id.tumbler)

            // The previous bind's listener would take this row's state for its own item.
            swTumbler.setOnCheckedChangeListener(null)
            swTumbler.setChecked(data.isChecked)

            // Without a subscription, every switch label except the world map is dimmed. For
            // example, a HURRICANE row shows at 0.3 alpha while WEATHER_WORLD_MAP keeps its normal
            // opacity.
            if (!isSubscriptionActive && data.type != TumblerType.WEATHER_WORLD_MAP) setAlpha(itemView.findViewById(R.id.tv_tumbler), 0.3f)

            // Attached after setChecked, so it reacts to user toggles rather than to the bind
            // itself.
            itemView.findViewById<SwitchCompat>(R.id.tumbler).setOnCheckedChangeListener { buttonView, isChecked ->


                if (data.type != TumblerType.WEATHER_WORLD_MAP){

                    if (isSubscriptionActive) {

                        onItemClick(data)

                    }else {
                        // Without a subscription, offer premium and put the switch back
                        onItemClick(AdapterPremiumData())
                        // Restores the switch to the bound value, so a locked option never stays
                        // toggled.
                        itemView.findViewById<SwitchCompat>(R.id.tumbler).setChecked(data.isChecked)

                    }

                }else {
                    onItemClick(data)

                }


            }


        }
    }

    private inner class PremiumVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(data: AdapterPremiumData) {

            // The button forwards the row's own premium item unchanged.
            itemView.findViewById<RobotoButton>(R.id.btn_learn_more).setOnClickListener {


                onItemClick(data)

            }
        }
    }


    private inner class CheckVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(data: AdapterRadioData) {

            val tvCheck: RobotoTextView = itemView.findViewById(R.id.tv_check)
            tvCheck.text = itemView.context.getString(data.stringId)


            val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)

            checkBox.isChecked = data.isChecked

            // Runs on every bind because a recycled row keeps the colours from the item it showed
            // before.
            changeSelectionView(data.isChecked)


            // For free users, CLOUDS and RAIN labels stay fully opaque and every other type drops
            // to 0.3.
            if (!isSubscriptionActive) {

                if (data.type == CheckType.CLOUDS || data.type == CheckType.RAIN) {

                    setAlpha(itemView.findViewById(R.id.tv_check), 1f)

                } else {

                    setAlpha(itemView.findViewById(R.id.tv_check), 0.3f)

                }
            }

            // A permitted pick highlights this row at once, then notifyDataSetChanged rebinds
            // every row from items. This adapter never changes items, so each row's final look
            // follows the isChecked values stored there.
            itemView.setOnClickListener {

                if (isSubscriptionActive) {

                    onItemClick(data)
                    changeSelectionView(true)
                    notifyDataSetChanged()


                } else if (data.type == CheckType.CLOUDS || data.type == CheckType.RAIN) {

                    onItemClick(data)
                    changeSelectionView(true)
                    notifyDataSetChanged()
                    // Only free users reach this branch, so subscribers never see the
                    // interstitial.
                    showInterstitialAdd()

                } else {

                    // A locked type only asks for the premium offer and leaves the selection
                    // untouched.
                    onItemClick(AdapterPremiumData())

                }


            }

        }

        /**
         * Both branches set the background and the text colour together. Checked gives an accent
         * background with white text, and unchecked gives a transparent background with
         * primary-coloured text.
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

    private fun initInterstitialAdd(context: Context) {

        mInterstitialAd = InterstitialAd(context)

        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.ad_mob_interstitial_unit_id))

        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }

    private fun showInterstitialAdd() {
        // If loading has not finished, nothing is shown. The only load request is the one made in
        // init.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show()
        }
    }

    private fun setAlpha(view: TextView, alpha: Float) {

        view.alpha = alpha

    }


    /**
     * WEATHER_WORLD_MAP is the only switch type that works without a subscription.
     */
    enum class TumblerType {

        WEATHER_WORLD_MAP,
        HURRICANE,
        FIRE,
        STORM,
        LIGHTNING
    }

    /**
     * CLOUDS and RAIN are the only check types that can be picked without a subscription.
     */
    enum class CheckType {

        CLOUDS,
        RAIN,
        STORMS_AND_HURRICANES,
        TEMPERATURE,
        WIND,
        WAVES,
        CURRENTS,
        PRESSURE

    }

}
