/*
 * Shows the user's favorite locations in a list whose rows can be tapped, deleted and reordered by
 * drag, and lets the user add a city through the Places autocomplete screen. The presenter drives
 * it by calling initAdapter or updateAdapter with the items. The fragment sends taps, deletions,
 * reorders, menu actions and picked coordinates back to the presenter. The adapter and the
 * ItemTouchHelper are kept as a pair, because the helper's callback wraps the adapter and drags
 * started from a row go through the helper.
 */
package com.elnotec.android.presentation.ui.fragments.locations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.support.v7.widget.helper.ItemTouchHelper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.locations.listeners.LocationsDataListener
import com.elnotec.android.presentation.ui.fragments.locations.listeners.OnLocationListChangedListener
import com.elnotec.android.presentation.ui.fragments.locations.listeners.OnStartDragListener
import com.elnotec.android.presentation.ui.fragments.locations.utilities.CustomItemTouchHelperCallback
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingOffersEdgeDecorator
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.AutocompleteFilter
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LocationsFragment : BaseFragment(), LocationsView,
        OnLocationListChangedListener,
        OnStartDragListener {

    /**
     * Filled by Dagger in onAttach and handed to the presenter delegate through providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LocationsPresenter

    private var rvAdapter: LocationsRvAdapter? = null

    /**
     * Stays null until initAdapter runs, so onStartDrag does nothing before then.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Request code that ties the autocomplete screen's result to this fragment in
     * onActivityResult.
     */
    private val PLACE_AUTOCOMPLETE_REQUEST_CODE = 1

    /**
     * Limits autocomplete suggestions to cities.
     */
    private val typeFilter = AutocompleteFilter.Builder()
            .setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES)
            .build()

    /**
     * The adapter's delete action reaches the presenter as the item's latitude and longitude only.
     */
    private val actionDataListener = object : LocationsDataListener {
        override fun deleteItem(item: WeatherMarkerData) {
            presenter.placeRemoved(item.lat, item.lng)
        }
    }

    @ProvidePresenter
    fun providePresenter(): LocationsPresenter {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_locations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""

        (hostActivity).setSupportActionBar(
                requireView().findViewById(R.id.toolbar))

        // Asks the presenter for the stored locations, which come back through initAdapter or
        // updateAdapter.
        presenter.processSortedFavoriteLocations(false)
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super so that presenter is already set when the presenter delegate
        // calls providePresenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Items already in the menu are removed first, so only this fragment's actions remain.
        menu?.clear()
        inflater?.inflate(R.menu.menu_locations, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only action_add reports the item as handled; action_close closes the screen and still
        // returns false.
        when (item?.itemId) {
            R.id.action_add -> {
                presenter.addNewPlaceBtnPressed()
                return true
            }
            R.id.action_close -> {
                close()
            }
        }

        return false
    }

    /**
     * Builds the list once. It sets a vertical layout manager, creates an adapter that reports
     * clicks, deletions, reorders and drag starts, and attaches a touch helper for that adapter.
     * It then adds an edge decoration and finally sets the adapter.
     */
    override fun initAdapter(items: MutableList<WeatherMarkerData>) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.rv_places).layoutManager = layoutManager

        rvAdapter = LocationsRvAdapter(items,
                actionDataListener,
                this,
                this)

        rvAdapter?.setOnRvClickListener { weatherData ->
            presenter.onRvClicked(weatherData)
        }

        itemTouchHelper = ItemTouchHelper(CustomItemTouchHelperCallback(rvAdapter!!))
        itemTouchHelper!!.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_places))

        // The decoration receives the item count at this moment, for example 5 for five locations,
        // and it is not updated later.
        requireView().findViewById<RecyclerView>(R.id.rv_places)
                .addItemDecoration(BillingOffersEdgeDecorator(30, items.size))

        requireView().findViewById<RecyclerView>(R.id.rv_places).adapter = rvAdapter
    }

    /**
     * The whole adapter is replaced instead of being notified of changes. The item decoration from
     * initAdapter is not added again and stays on the list.
     */
    override fun updateAdapter(items: MutableList<WeatherMarkerData>) {
        rvAdapter = LocationsRvAdapter(items,
                actionDataListener,
                this,
                this)
        rvAdapter?.setOnRvClickListener { presenter.onRvClicked(it) }
        // The touch helper's callback holds the adapter, so the new adapter needs a new helper.
        itemTouchHelper?.attachToRecyclerView(null)
        // The adapter was assigned just above, so the !! cannot fail here.
        itemTouchHelper = ItemTouchHelper(CustomItemTouchHelperCallback(rvAdapter!!))
        itemTouchHelper!!.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_places))

        requireView().findViewById<RecyclerView>(R.id.rv_places).adapter = rvAdapter
    }

    /**
     * If Play Services cannot build the intent, both exceptions are only logged and no search
     * screen opens.
     */
    override fun startSearchPlaceIntent() {
        try {
            val intent = PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setFilter(typeFilter)
                    .build(activity)

            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
        } catch (e: GooglePlayServicesRepairableException) {
            Log.e(TAG, e.message, e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * A picked place sends its coordinates to the presenter. An error result only logs its status
     * message, and a cancel or any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val place = PlaceAutocomplete.getPlace(activity, data)
                presenter.placeSelected(place.latLng.latitude, place.latLng.longitude)
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                val status = PlaceAutocomplete.getStatus(App.applicationContext(), data)
                Log.i(TAG, status.statusMessage)
            }
        }
    }

    /**
     * The location is passed as a serializable under the key "temporary_location", and the
     * presenter performs the navigation to the map.
     */
    override fun showMapFragmentAndZoom(location: FavoriteLocation) {
        var bundle = Bundle()
        bundle.putSerializable("temporary_location", location)

        presenter.showMapScreenWithData(bundle)
    }

    /**
     * The premium screen is pushed onto the back stack with close_premium set to false in its
     * arguments.
     */
    override fun showPremiumScreen() {
        var bundle = Bundle()
        var premiumFragment = PremiumFragment()

        bundle.putBoolean("close_premium", false)
        premiumFragment.arguments = bundle

        addFragmentToBackStackAndShow(premiumFragment, true, true)
    }

    /**
     * Called by the adapter after a reorder; the new order goes to the presenter.
     */
    override fun onLocationListChanged(locations: List<FavoriteLocation>) {
        presenter.onLocationListChanged(locations)
    }

    /**
     * Rows start drags through the shared helper so the move is handled by
     * CustomItemTouchHelperCallback.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    companion object {
        const val TAG = "LocationsFragment"
    }
}
