/*
 * Hosts a web-page weather map and the widgets around it, and acts as the passive view for
 * MapPresenter. User taps and EventBus messages are forwarded to the presenter, which calls back
 * into the view methods here to load pages, push markers, drive the time player and slide panels.
 * Each marker is a native layout that is inflated and filled, turned into a string by the
 * presenter, and passed with coordinates into a JavaScript call on the web view. The bus
 * subscription runs from onCreate to onDestroy, and showLegend or hideLegend must run before
 * updateMap.
 */
package com.elnotec.android.presentation.ui.fragments.map

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.enums.LoopSpeedType
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import com.elnotec.android.presentation.ui.EventsData
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.ClickFavorite
import com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.actionListeners.BottomPlacesActionListener
import com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar.ActionListener
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.elnotec.android.presentation.ui.fragments.menu.MenuFragment
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment
import com.devspark.robototextview.widget.RobotoTextView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_map.*
import kotlinx.android.synthetic.main.fragment_map.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.terrakok.cicerone.Router

/**
 * Deprecation warnings are suppressed for the whole class, which covers the single-argument
 * getDrawable calls. The class also listens to layout changes so the map padding can follow the
 * bottom bar's height.
 */
@Suppress("DEPRECATION")
class MapFragment : BaseFragment(), MapView, View.OnLayoutChangeListener {

    /**
     * The last list passed to showBottomPlacesBar. Marker-selection events and bar item clicks
     * look up positions in it, so it stays null until the presenter first shows the bar.
     */
    private var bottomPlacesList: List<WeatherMarkerData>? = null

    /**
     * Callbacks from the drop-down toolbar. updateMap replaces this fragment in R.id.container
     * with a brand-new MapFragment, which rebuilds every widget rather than only reloading the
     * page.
     */
    private val dropDownActionListener = object : ActionListener {
        override fun updateMap() {
            fragmentManager?.beginTransaction()
                    ?.replace(R.id.container, MapFragment())?.commit()
        }

        override fun showPremiumScreen() {
            presenter.getClientConfiguration()
        }
    }

    companion object {
        /**
         * Kept in the companion, so every MapFragment instance shares it, including the fresh one
         * created by the drop-down. It is lateinit, so reading it before showLegend or hideLegend
         * has set it throws.
         */
        private lateinit var MAP_PATH: String
        /**
         * These are asset pages bundled with the app, and showLegend or hideLegend picks one of
         * them.
         */
        private var INDEX_WITH_LEGEND = "file:///android_asset/windy/index_with_legend.html"
        private var INDEX_WITHOUT_LEGEND = "file:///android_asset/windy/index_without_legend.html"
    }

    /**
     * Dagger fills this in onAttach. The MVP annotation makes the library take the same instance
     * back through providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MapPresenter

    @Inject
    lateinit var router: Router

    /**
     * Hands the Dagger-built presenter to the MVP library, so the library does not create its own.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Delivered on the main thread because every branch touches views. The when takes the first
     * matching flag, so an event with isMarkerSelected and a timeStamp is handled only as a marker
     * selection. An event with no flag set counts as a bounds change, and then all four corner
     * coordinates must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventsData) {
        when {
            event.isMarkerSelected -> {
                // event.index is a position in bottomPlacesList, so this expects
                // showBottomPlacesBar to have run already.
                presenter.showMapDetails(bottomPlacesList!!, event.index!!)
            }

            event.timeStamp != null -> {
                updateMapPlayerTime(event.timeStamp!!)
            }

            event.isWeatherSelected -> {
                presenter.onWeatherMarkerClicked(event.isDay, event.latLng!!)
            }

            event.isMapClicked -> {
                presenter.onMapClicked(
                        event.latLng!!.latitude,
                        event.latLng!!.longitude
                )
            }

            else -> {
                // Markers are refreshed before the presenter hears the new bounds.
                presenter.addMarkers()

                presenter.onMapChanged(
                        event.northEastLat!!,
                        event.northEastLon!!,
                        event.southWestLat!!,
                        event.southWestLon!!
                )
            }

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_map, container, false)

    /**
     * The toolbar becomes the activity's action bar with its built-in title hidden, because
     * setToolbarTitle writes to tv_toolbar_title instead. Widgets are wired only while an activity
     * is attached, since the time player and bottom bar take it as their context. The presenter is
     * told last, with the fragment arguments, so its callbacks find the widgets already wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostActivity.setSupportActionBar(view.toolbar)
        hostActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        setHasOptionsMenu(true)

        activity?.let {
            view.w_drop_down_toolbar.apply {
                setActionListener(dropDownActionListener)
            }

            view.w_time_player.init(
                    it,
                    mvpDelegate
            )

            view.w_time_player.setUpdateListener {
                presenter.onTimePlayerUpdated(it)
            }

            view.iv_playback.setOnClickListener {
                presenter.onPlaybackClicked()
            }

            view.w_bottom_places_bar.init(
                    it,
                    mvpDelegate,
                    router,
                    bottomPlacesActionListener
            )
            // Listening here lets onLayoutChange keep the map's bottom padding matched to the
            // bar's height.
            view.w_bottom_places_bar.addOnLayoutChangeListener(this)
        }

        presenter.onViewCreated(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
        // whole life, not only the view's.
        EventBus.getDefault().register(this)
    }

    override fun onAttach(context: Context?) {
        // Dagger sets presenter and router before super.onAttach, so they are ready for every
        // later lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun init() {
        requireView().run {
            web_view.webChromeClient = WebChromeClient()
            web_view.addJavascriptInterface(
                    MapInterface(this@MapFragment.context),
                    MapInterface.INTERFACE_NAME
            )

            web_view.settings.javaScriptEnabled = true
            web_view.settings.allowFileAccess = true

            btn_resize.setOnClickListener {
                presenter.onResizeBtnPressed(ll_tools, w_bottom_places_bar)
            }

            btn_my_location.setOnClickListener {
                presenter.onMyLocationBtnClicked()
            }
        }
    }

    override fun updateMap() {
        // Loads the whole page again, with the legend or without it, as last chosen.
        requireView().web_view.loadUrl(MAP_PATH)
    }

    override fun setLocationToMap() {
        requireView().run {
            // Calls the page's locationChanged function, and no data is passed from here.
            web_view.loadUrl("javascript:locationChanged()")
            resources.getDrawable(R.drawable.ic_add)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clearing first removes items left in the shared action bar, so only menu_map remains.
        menu?.clear()
        inflater?.inflate(
                R.menu.menu_map,
                menu
        )
        super.onCreateOptionsMenu(
                menu,
                inflater
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // Opens MenuFragment on the back stack with animation. Returning true marks the click
            // as consumed, while false lets other handlers try.
            R.id.action_menu -> {
                addFragmentToBackStackAndShow(
                        MenuFragment(),
                        true,
                        true
                )
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onLayoutChange(
            v: View?,
            l: Int,
            t: Int,
            r: Int,
            b: Int,
            oL: Int,
            oT: Int,
            oR: Int,
            oB: Int
    ) {
        // Only the bottom places bar is registered, and the id check keeps any other view from
        // changing the padding.
        when (v?.id) {
            com.millcroft.app.weather.radar.forecast.free.R.id.w_bottom_places_bar -> {
                setMapPadding(v.height)
            }
        }
    }

    /**
     * Pixel padding: 10 on the left and the given value plus 55 at the bottom. For example, a 200
     * px bar gives 255 px, and setMapPadding(0) still leaves 55.
     */
    fun setMapPadding(padding: Int) {
        requireView().web_view.setPadding(
                10,
                0,
                0,
                padding + 55
        )
    }

    /**
     * The list is kept for later position lookups, then handed to the bar's own presenter for
     * display.
     */
    override fun showBottomPlacesBar(list: ArrayList<WeatherMarkerData>) {
        bottomPlacesList = list
        requireView().run {
            w_bottom_places_bar.presenter.processPlacesData(list)
        }
    }

    /**
     * Full setup of the time player, including whether playback starts.
     */
    override fun setTimePlayerParams(
            stepTimestamps: List<Long>,
            sixHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response,
            loopSpeedType: LoopSpeedType,
            startPlayer: Boolean,
            place: String
    ) {
        requireView().run {
            w_time_player.setParams(
                    stepTimestamps,
                    sixHourlyForecast,
                    loopSpeedType,
                    startPlayer,
                    place
            )
        }
    }

    /**
     * Refreshes only the player's adapter. loopSpeedType is received but not passed on.
     */
    override fun updateTimePlayerParams(
            stepTimestamps: List<Long>,
            sixHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response,
            loopSpeedType: LoopSpeedType,
            place: String
    ) {
        requireView().run {
            w_time_player.updateAdapter(
                    stepTimestamps,
                    sixHourlyForecast,
                    place
            )
        }
    }

    /**
     * Callbacks from the bottom places bar. Item clicks do nothing until bottomPlacesList is set.
     * A page change reloads the player's weather and then zooms the map to that favorite's
     * coordinates.
     */
    private val bottomPlacesActionListener = object : BottomPlacesActionListener {
        override fun onItemClick(position: Int) {
            bottomPlacesList?.run {
                presenter.showMapDetails(this, position)
            }
        }

        override fun onFavoriteClicked(data: ClickFavorite) {
            presenter.onFavoriteClicked(data)
        }

        override fun onPageChanged(location: FavoriteLocation) {
            presenter.updateTimePlayerWeatherData(location.lat, location.lng)
            presenter.zoomCoords(location.lat, location.lng)
        }
    }

    override fun setPlaybackIcon(iconRes: Int) {
        requireView().iv_playback.setImageResource(iconRes)
    }

    override fun setPlayerPause() {
        requireView().w_time_player.setPlayerPause()
    }

    override fun setPlayerContinue() {
        requireView().w_time_player.setPlayerContinue()
    }

    override fun setToolbarTitle(title: String) {
        requireView().tv_toolbar_title.text = title
    }

    override fun showToast(textId: Int) {
        Toast.makeText(
                context,
                getString(textId),
                Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Moves viewToHide down by the other view's height plus 5 px over 300 ms. Padding is set to 0
     * first, so the map's bottom padding becomes 55.
     */
    override fun slideUp(viewToHide: View, viewToCalculateHeight: View) {
        setMapPadding(0)
        viewToHide.animate()
                .translationY(viewToCalculateHeight.height.toFloat() + 5)
                .setDuration(300)
                .start()
    }

    /**
     * Undoes slideUp by restoring the padding to the measured height and animating the translation
     * back to 0.
     */
    override fun slideDown(viewToHide: View, viewToCalculateHeight: View) {
        setMapPadding(viewToCalculateHeight.height)
        viewToHide.animate()
                .translationY(0F)
                .setDuration(300)
                .start()
    }

    override fun slideUpTimePlayer() {
        requireView().run {
            w_time_player.slideTimerUp()
        }
    }

    override fun slideDownTimePlayer() {
        requireView().run {
            w_time_player.slideTimerDown()
        }
    }

    override fun changeResizeFabIcon(res: Int) {
        // The themed getDrawable overload exists only from Lollipop, so older versions use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().btn_resize.setImageDrawable(resources.getDrawable(res, context?.theme))
        } else {
            requireView().btn_resize.setImageDrawable(resources.getDrawable(res))
        }
    }

    override fun addToBackStackAndShowFragment(fragment: BaseFragment, addToBackStack: Boolean, animated: Boolean) {
        addFragmentToBackStackAndShow(fragment, addToBackStack, animated)
    }

    override fun hideMarkerLoader() {
        requireView().pb_marker_loader.visibility = View.GONE
    }

    override fun showMarkerLoader() {
        requireView().pb_marker_loader.visibility = View.VISIBLE
    }

    fun updateMapPlayerTime(timeStamp: Long) {
        // Passes the raw timestamp number into the page's setPlayerTime.
        requireView().web_view.loadUrl("javascript:setPlayerTime($timeStamp)")
    }

    /**
     * Inflates a marker with no parent and fills it in, for example showing a temperature of 21 as
     * 21°. The presenter turns the view and the icon into strings, which go into
     * addNearestCityMarker inside double quotes. Any double quote inside those strings would
     * therefore end the JavaScript literal.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun addNearesCityMarker(
            item: GetCurrentWeatherByBoundsUseCase.Response,
            icon: Int
    ) {
        val weatherDayMarker = LayoutInflater.from(context!!).inflate(R.layout.view_marker_weather_day, null)
        val tvPlaceName = weatherDayMarker.findViewById<RobotoTextView>(com.millcroft.app.weather.radar.forecast.free.R.id.tv_place_name)
        val tvPlaceTemp = weatherDayMarker.findViewById<RobotoTextView>(com.millcroft.app.weather.radar.forecast.free.R.id.tv_place_temp)
        val ivPlaceIcon = weatherDayMarker.findViewById<ImageView>(com.millcroft.app.weather.radar.forecast.free.R.id.iv_place_icon)

        tvPlaceName.text = item.placeName
        tvPlaceTemp.text = item.temperature.toString() + "°"
        ivPlaceIcon.setImageResource(icon)


        val data = presenter.getStringFromView(weatherDayMarker, item.isDay)
        val iconBase64 = presenter.getStringFromIcon(icon, item.isDay)


        requireView().web_view.loadUrl("javascript:addNearestCityMarker(${item.isDay}," +
                "${item.temperature}," +
                "${item.lat}," +
                "${item.lng}," +
                "\"$iconBase64\"," +
                "\"$data\")")
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun addFavCityMarker(item: WeatherMarkerData, position: Int) {
        val view = getPopupView(item)
        val data = presenter.getStringFromView(view, item.isDay)

        // Besides the coordinates and day flag, the page also receives position, the caller's
        // index for this favorite.
        requireView().web_view.loadUrl("javascript:addFavCityMarker(${item.lat},${item.lng},$position,${item.isDay},\"$data\")")
    }

    /**
     * The same popup view and string as a favorite marker, but no position is sent.
     */
    override fun addCustomPopup(item: WeatherMarkerData) {
        val view = getPopupView(item)
        val data = presenter.getStringFromView(view, item.isDay)

        requireView().web_view.loadUrl("javascript:addCustomPopup(${item.lat},${item.lng},${item.isDay},\"$data\")")
    }

    /**
     * Builds the same marker layout as addNearesCityMarker, but takes temp and iconId from
     * WeatherMarkerData. It needs an attached context.
     */
    private fun getPopupView(item: WeatherMarkerData): View {
        val inflater = LayoutInflater.from(context!!)
        val weatherDayMarker = inflater.inflate(R.layout.view_marker_weather_day, null)
        val tvPlaceName = weatherDayMarker.findViewById<RobotoTextView>(com.millcroft.app.weather.radar.forecast.free.R.id
                .tv_place_name)
        val tvPlaceTemp = weatherDayMarker.findViewById<RobotoTextView>(com.millcroft.app.weather.radar.forecast.free.R.id
                .tv_place_temp)
        val ivPlaceIcon = weatherDayMarker.findViewById<ImageView>(com.millcroft.app.weather.radar.forecast.free.R.id.iv_place_icon)

        tvPlaceName.text = item.placeName
        tvPlaceTemp.text = item.temp.toString() + "°"
        ivPlaceIcon.setImageResource(item.iconId)

        return weatherDayMarker
    }

    /**
     * This only records which page the next updateMap loads and does not reload. The bar gets a 30
     * px bottom margin here, and hideLegend sets it to 0.
     */
    override fun showLegend() {
        MAP_PATH = INDEX_WITH_LEGEND

        //Margins of bottom place bar
        addMarginToBottomPlacesBar(30)
    }

    override fun hideLegend() {
        MAP_PATH = INDEX_WITHOUT_LEGEND

        addMarginToBottomPlacesBar(0)
    }

    private fun addMarginToBottomPlacesBar(margin: Int) {
        // The cast requires the bar's parent to be a LinearLayout, and the synthetic lookup needs
        // the fragment's view to exist.
        val params: LinearLayout.LayoutParams = w_bottom_places_bar.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
                0,
                0,
                0,
                margin
        ) //substitute parameters for left, top, right, bottom
        w_bottom_places_bar.layoutParams = params
    }

    override fun navigateToPremiumScreen(bundle: Bundle) {
        val fragment = BillingFragment()
        // The flag is written into the caller's own bundle before it becomes the fragment's
        // arguments.
        bundle.putBoolean("close_premium", false)
        fragment.arguments = bundle
        addFragmentToBackStackAndShow(fragment, true, true)
    }
}
