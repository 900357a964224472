/*
 * Horizontal paging bar of place cards under the map, wired to an MVP presenter. The host must
 * call init first: it stores the activity, parent delegate, router and listener, then creates and
 * attaches this view's MvpDelegate, which fills presenter. initAdapter, called through the
 * BottomPlacesBarView interface, fills the pager, and user actions (page swipes, favorite clicks,
 * item clicks) are forwarded to the BottomPlacesActionListener, page changes as the coordinates of
 * the newly shown place.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.elnotec.android.R
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.actionListeners.BottomPlacesActionListener
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_bottom_places_bar.view.rv_bottom_places
import ru.terrakok.cicerone.Router

class BottomPlacesBar @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle), BottomPlacesBarView, RecyclerViewPager.OnPageChangedListener {

    private var parentDelegate: MvpDelegate<Any>? = null
    private var activity: Activity? = null
    private var mvpDelegate: MvpDelegate<BottomPlacesBarView>? = null
    private var actionListener: BottomPlacesActionListener? = null
    @InjectPresenter
    lateinit var presenter: BottomPlacesBarPresenter
    /**
     * Set by init; reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: Router
    private var rvAdapter: BottomPlacesRvAdapter? = null
    private var list: List<WeatherMarkerData>? = null
    /**
     * Guards addItemDecoration so repeated initAdapter calls don't stack decorators; the decorator
     * keeps the item count of the first list.
     */
    private var isEdgeDecorationAdded = false

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)?.inflate(R.layout.view_bottom_places_bar, this)
    }

    fun init(activity: Activity, parentDelegate: MvpDelegate<Any>, router: Router, actionListener: BottomPlacesActionListener) {
        this.parentDelegate = parentDelegate
        this.router = router
        this.activity = activity
        this.actionListener = actionListener
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    // Lazily creates the delegate and attaches it to the parent one
    private fun getMvpDelegate(): MvpDelegate<BottomPlacesBarView> {
        if (mvpDelegate != null)
            return mvpDelegate!!
        mvpDelegate = MvpDelegate(this)
        // The view id, as a string, is this delegate's key under the parent, so bars sharing an id
        // share a key.
        mvpDelegate!!.setParentDelegate(parentDelegate, id.toString())
        return mvpDelegate!!
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ties presenter detachment to the window lifecycle; the view is attached again only by
        // another init call.
        getMvpDelegate().onDetach()
    }

    override fun initAdapter(items: List<WeatherMarkerData>) {
        // Runs nothing if init has not set activity; otherwise posts to the UI thread, since the
        // adapter and layout manager must be touched there.
        activity?.runOnUiThread {
            list = items
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rv_bottom_places.layoutManager = layoutManager
            rvAdapter = BottomPlacesRvAdapter(items)
            rvAdapter?.setOnRvClickListener {
            presenter.onRvClicked(it) }
            if (!isEdgeDecorationAdded) {
                rv_bottom_places.addItemDecoration(BottomPlacesEdgeDecorator(30, items.size))
                isEdgeDecorationAdded = true
            }
            rv_bottom_places.adapter = rvAdapter
            // Registered once, however often the list is refreshed.
            rv_bottom_places.removeOnPageChangedListener(this)
            rv_bottom_places.addOnPageChangedListener(this)
        }
    }

    override fun OnPageChanged(from: Int, to: Int) {
        list?.let {
            // list is null until initAdapter runs, so earlier page changes are ignored; to indexes
            // the same list the adapter shows.
            val item = it[to]
            actionListener?.onPageChanged(FavoriteLocation(item.lat, item.lng))
        }
    }

    override fun onFavoriteClick(data: ClickFavorite) {
        actionListener?.onFavoriteClicked(data)
    }

    override fun showMapDetailsScreen(position: Int) {
        actionListener?.onItemClick(position)
    }


}
