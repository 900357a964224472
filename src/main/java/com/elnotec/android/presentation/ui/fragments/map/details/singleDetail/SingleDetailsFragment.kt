/*
 * Shows the details screen for one place as a list of rows. It is themed for day or night from an
 * argument and wired to a presenter that fills it. The presenter drives the view through the
 * overridden methods: it builds the adapter, tints the background, toggles progress, scrolls and
 * refreshes, and navigates. Rows ask for 24-hour forecasts through requestWeatherListener. The
 * presenter's answer comes back through updateMapDetailsFuture24HoursForecastData to the update
 * listener stored by the latest request.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment
import com.elnotec.android.presentation.ui.fragments.map.details.actionListeners.RequestWeatherActionListener
import com.elnotec.android.presentation.ui.fragments.map.details.actionListeners.UpdateWeatherActionListener
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter7Days24HourlyForecastItemData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.MapDetailsRvAdapter
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import com.elnotec.android.presentation.ui.utils.processBackgroundGradient
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SingleDetailsFragment : BaseFragment(), SingleDetailsView {

    /**
     * The root view is cached across onCreateView calls, so the layout is inflated once per
     * fragment instance.
     */
    private var mRootView: View? = null

    @InjectPresenter
    @Inject
    lateinit var presenter: SingleDetailsPresenter
    private var rvAdapter: MapDetailsRvAdapter? = null
    private var updateWeatherActionListener: UpdateWeatherActionListener? = null
    /**
     * Both callbacks default to no-ops and nothing in this class reassigns them, so the favourite
     * notifications do nothing unless they are replaced.
     */
    private var onFavoritePlaceAdded: (Double, Double) -> Unit = { _, _ -> }
    private var onFavoritePlaceRemoved: (Double, Double) -> Unit = { _, _ -> }

    /**
     * Hands the Moxy binder the Dagger-injected presenter rather than letting Moxy construct one,
     * so injection must have run before this is called.
     */
    @ProvidePresenter
    fun providePresenter(): SingleDetailsPresenter {
        return presenter
    }

    /**
     * Only one update listener is kept. Each request overwrites it, so a result goes to the row
     * that asked last.
     */
    private val requestWeatherListener = object : RequestWeatherActionListener {
        override fun requestForecast(
            lat: Double,
            lng: Double,
            from: String,
            to: String,
            updateWeatherListener: UpdateWeatherActionListener
        ) {
            presenter.requestFutureWeather24Hours(lat, lng, from, to)
            updateWeatherActionListener = updateWeatherListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires a "current_time_is_day" argument; with no arguments bundle the non-null
        // assertion throws.
        val isDay = arguments!!.getBoolean("current_time_is_day")
        val contextThemeWrapper =
            ContextThemeWrapper(activity, if (isDay) R.style.MapDetails_Day else R.style.MapDetails_Night)
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)
        // The presenter is told about creation only on the first inflation. Later calls reuse the
        // cached view, which keeps the theme chosen the first time.
        if (mRootView == null) {
            mRootView = themedInflater.inflate(R.layout.fragment_single_details, container, false)
            presenter.onViewCreated(arguments)
        }

        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context?) {
        // Injection runs before the rest of attach so the presenter field is set before anything
        // asks for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initAdapter(objects: List<Any>) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Relies on view being non-null, so this must only be called after onCreateView has
        // returned the root.
        view!!.findViewById<RecyclerView>(R.id.rv_content).layoutManager = layoutManager
        rvAdapter = MapDetailsRvAdapter(objects, requestWeatherListener)
        // Row clicks are forwarded to the presenter, which decides what each click does.
        rvAdapter?.setOnRvClickListener {
            presenter.onRvClicked(it)
        }
        view!!.findViewById<RecyclerView>(R.id.rv_content).adapter = rvAdapter
    }

    override fun updateBackgroundOfRootView(tempScaleC: Int) {
        view!!.findViewById<FrameLayout>(R.id.fl_root)
            .setBackgroundResource(processBackgroundGradient(tempScaleC))
    }

    override fun showProgressDialog() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun closeScreen() {
        goBack()
    }

    override fun notifyDataSetChanged() {
        // Scrolls back to the first row before refreshing the data.
        view!!.findViewById<RecyclerView>(R.id.rv_content).smoothScrollToPosition(0)
        rvAdapter?.notifyDataSetChanged()
    }

    override fun notifyFavoritePlaceAdded(lat: Double, lng: Double) {
        onFavoritePlaceAdded.invoke(lat, lng)
    }

    override fun notifyFavoritePlaceRemoved(lat: Double, lng: Double) {
        onFavoritePlaceRemoved.invoke(lat, lng)
    }

    override fun updateMapDetailsFuture24HoursForecastData(list: List<Adapter7Days24HourlyForecastItemData>) {
        // If no row has requested a forecast yet, the listener is null and the data is dropped.
        updateWeatherActionListener?.updateFutureWeather24HoursData(list)
    }

    override fun showPremiumScreen() {
        val fragment = PremiumFragment()
        val args = Bundle()
        // The premium screen is opened with close_premium set to false.
        args.putBoolean("close_premium", false)
        fragment.arguments = args
        addFragmentToBackStackAndShow(fragment, true, true)
    }

    override fun showLocations() {
        addFragmentToBackStackAndShow(LocationsFragment(), true, true)
    }
}
