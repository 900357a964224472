/*
 * Builds a collapsible map-type picker: tapping the header row rotates an arrow and shows or hides
 * a list of eight checkable weather-map layers, with the current layer checked. updateAll rebuilds
 * the rows from preferences into the shared adapterObjects list, which DropDownAdapter is given.
 * It runs when a child view is added and each time the list is shown. Picking a layer saves it,
 * logs an Amplitude event, asks the ActionListener to redraw the map and closes the list. For
 * users without an active subscription it then shows an interstitial ad that was loaded once
 * during construction. isUp holds the open or closed state that onDropDownClicked flips.
 */
package com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import com.amplitude.api.Amplitude
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.domain.enums.WeatherMapType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.utils.Constants
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar.DropDownAdapter.AdapterCheckData
import com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar.DropDownAdapter.AdapterPremiumData
import com.elnotec.android.presentation.ui.utils.WeatherState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import kotlinx.android.synthetic.main.view_drop_down_toolbar.view.*

class DropDownToolbarWidget : LinearLayout, View.OnClickListener {
    // Rows given to DropDownAdapter; updateAll clears it and updateWeatherMap refills it with
    // eight AdapterCheckData entries in a fixed order, rain first.
    private val adapterObjects = mutableListOf<Any>()
    private val prefs: Prefs = PrefsImpl(appContext = App.applicationContext())
    private var actionListener: ActionListener? = null
    // Created and loaded in the init block through initInterstitialAdd, so it exists before any
    // row tap can try to show it.
    private lateinit var mInterstitialAd: InterstitialAd

    // True while the list is open; only onDropDownClicked flips it, and it decides which way the
    // arrow rotates.
    private var isUp = false

    private var rvAdapter: DropDownAdapter? = null

    // @JvmOverloads emits the one-, two- and three-argument constructors Android calls from code
    // and XML; with no primary constructor, the property initializers and the init block run after
    // each super call.
    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    // Runs for each child added to this layout, so the adapter is rebuilt and the rows regenerated
    // every time.
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        initAdapter(adapterObjects)
        updateAll()
    }

    // Declared after the properties, so prefs and adapterObjects are ready; inflates the layout
    // into this widget, wires the header click and starts loading the ad.
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        inflater?.inflate(R.layout.view_drop_down_toolbar, this)
        initUI()
        initInterstitialAdd()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    fun setActionListener(actionListener : ActionListener) {
        this@DropDownToolbarWidget.actionListener = actionListener
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Only the header row reacts; any other id is ignored.
            com.millcroft.app.weather.radar.forecast.free.R.id.ll_map_type -> {
                onDropDownClicked()
            }
        }
    }

    // The adapter gets the subscription flag as read at this moment. Its click callback sends
    // check rows to onRvClicked and the premium row to the listener's premium screen.
    fun initAdapter(objects: List<Any>) {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_map_type.layoutManager = linearLayoutManager
        rvAdapter =  DropDownAdapter(objects, prefs.isSubscriptionActive())
        rvAdapter?.setOnRvClickListener {
            if (it is AdapterCheckData) {
                onRvClicked(it.type)
            } else if (it is AdapterPremiumData) {
                actionListener?.let {
                    it.showPremiumScreen()
                }
                // The list is open when a row is tapped, so this toggle closes it.
                onDropDownClicked()
            }
        }
        rv_map_type.addItemDecoration(DividerItemDecoration(rv_map_type.context,
                DividerItemDecoration.VERTICAL))
        rv_map_type.adapter = rvAdapter
    }

    // Maps each check type onto the matching WeatherMapType; the when has no else, so a new
    // CheckType value needs a branch here before it compiles.
    fun onRvClicked(type: DropDownAdapter.CheckType) {
        val weatherMapType = when(type) {
            DropDownAdapter.CheckType.CLOUDS -> WeatherMapType.CLOUDS
            DropDownAdapter.CheckType.RAIN -> WeatherMapType.RAIN
            DropDownAdapter.CheckType.TEMPERATURE -> WeatherMapType.TEMPERATURE
            DropDownAdapter.CheckType.WIND -> WeatherMapType.WIND
            DropDownAdapter.CheckType.WAVES -> WeatherMapType.WAVES
            DropDownAdapter.CheckType.CURRENTS -> WeatherMapType.CURRENTS
            DropDownAdapter.CheckType.PRESSURE -> WeatherMapType.PRESSURE
            DropDownAdapter.CheckType.STORMS_AND_HURRICANES -> WeatherMapType.STORMS_AND_HURRICANES
        }
        Amplitude.getInstance().logEvent("settings_map_type",
                Constants.Amplitude.trackSettingsMapType(weatherMapType))
        // Saving the type and marking it as set makes later updateWeatherMap calls take the first
        // branch and read this choice back.
        prefs.setWeatherMapType(weatherMapType.value)
        prefs.setWeatherMapTypeSetAtLeastOnce()
        actionListener?.updateMap()
        // Closes the list that was open for the tap; the ad comes after, and only when no
        // subscription is active.
        onDropDownClicked()
        if (!prefs.isSubscriptionActive()) {
            showInterstitialAdd()
        }
    }

    fun notifyDataSetChanged() {
        rvAdapter?.notifyDataSetChanged()
    }

    // Clearing first keeps repeated calls from appending duplicate rows.
    fun updateAll() {
        adapterObjects.clear()
        updateWeatherMap()
    }

    private fun updateWeatherMap() {
        // Chooses the checked row. Once a user has picked a type, the stored value is read with
        // RAIN as the default. Before that, the default comes from WeatherState: with a known
        // temperature, RAIN when isPositive() is true and STORMS_AND_HURRICANES otherwise; with no
        // temperature, RAIN. Example: first launch, currentMyTemp set and not positive, so
        // STORMS_AND_HURRICANES' value is passed as the default.
        val weatherMapType = if (prefs.weatherMapTypeSetAtLeastOnce(false)) {
            WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.RAIN.value))
        } else {
            WeatherState.currentMyTemp?.let {
                if (WeatherState.isPositive()) {
                    WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.RAIN.value))
                } else {
                    WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.STORMS_AND_HURRICANES.value))
                }
            } ?: WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.RAIN.value))
        }

        // A row is checked only when its type equals the chosen one, so at most one row is
        // checked.
        adapterObjects.add(AdapterCheckData(R.string.rain,
                weatherMapType == WeatherMapType.RAIN,
                DropDownAdapter.CheckType.RAIN))
        adapterObjects.add(AdapterCheckData(R.string.clouds,
                weatherMapType == WeatherMapType.CLOUDS,
                DropDownAdapter.CheckType.CLOUDS))
        adapterObjects.add(AdapterCheckData(R.string.storms_and_hurricanes,
                weatherMapType == WeatherMapType.STORMS_AND_HURRICANES,
                DropDownAdapter.CheckType.STORMS_AND_HURRICANES))
        adapterObjects.add(AdapterCheckData(R.string.temperature,
                weatherMapType == WeatherMapType.TEMPERATURE,
                DropDownAdapter.CheckType.TEMPERATURE))
        adapterObjects.add(AdapterCheckData(R.string.wind_speed,
                weatherMapType == WeatherMapType.WIND,
                DropDownAdapter.CheckType.WIND))
        adapterObjects.add(AdapterCheckData(R.string.waves,
                weatherMapType == WeatherMapType.WAVES,
                DropDownAdapter.CheckType.WAVES))
        adapterObjects.add(AdapterCheckData(R.string.currents,
                weatherMapType == WeatherMapType.CURRENTS,
                DropDownAdapter.CheckType.CURRENTS))
        adapterObjects.add(AdapterCheckData(R.string.pressure,
                weatherMapType == WeatherMapType.PRESSURE,
                DropDownAdapter.CheckType.PRESSURE))
    }

    private fun initInterstitialAdd() {
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = resources.getString(R.string.ad_mob_interstitial_unit_id)
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }

    private fun showInterstitialAdd() {
        // Does nothing when the ad has not finished loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        }
    }

    private fun initUI() {
        ll_map_type.setOnClickListener(this)
    }

    // Opening rotates the arrow 0 to 180 degrees and shows the list, which also rebuilds its rows
    // through show(). Closing rotates it back from 180 to 0 and hides the list.
    private fun onDropDownClicked() {
        if (isUp) {
            animateRotation(180f, 0f)
            ll_drop_down.hide()
        } else {
            animateRotation(0f, 180f)
            ll_drop_down.show()
        }
        isUp = !isUp
    }

    private fun animateRotation(from: Float, to: Float) {
        // Pivots on the arrow's centre; fillAfter holds the end angle after the 200 ms run, so the
        // arrow stays turned.
        val rotate = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 200
        rotate.interpolator = LinearInterpolator()
        rotate.fillAfter = true
        iv_arrow.startAnimation(rotate)
    }

    private fun View.hide() {
        this.visibility = View.GONE
    }

    // Making the list visible also regenerates adapterObjects from preferences, so the check mark
    // follows the latest stored type.
    private fun View.show() {
        this.visibility = View.VISIBLE
        updateAll()
    }
}
