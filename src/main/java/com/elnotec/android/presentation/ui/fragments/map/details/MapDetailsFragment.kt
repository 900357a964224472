/*
 * Shows map places as swipeable detail pages. After the view is inflated, the presenter reads the
 * fragment arguments and calls back initAdapter, which fills the ViewPager with one page per
 * WeatherMarkerData and opens the chosen position. The presenter is injected by Dagger at attach
 * time, and Moxy obtains it through providePresenter.
 */
package com.elnotec.android.presentation.ui.fragments.map.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.MapDetailsVpAdapter
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_map_details.view.*
import javax.inject.Inject

class MapDetailsFragment : BaseFragment(), MapDetailsView
{
    // Dagger sets this in onAttach, and the @ProvidePresenter method hands this same instance to
    // Moxy, so Moxy does not construct a presenter of its own.
    @InjectPresenter
    @Inject
    lateinit var presenter: MapDetailsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map_details,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(arguments)
    }


    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so that presenter is already set when later
        // lifecycle steps use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // Stays null until initAdapter runs while an activity is attached.
    private var vpAdapter : MapDetailsVpAdapter? = null
    // Does nothing while the fragment has no activity. The pages belong to this fragment's own
    // manager. The adapter is set before currentItem so the position indexes the new items;
    // ViewPager clamps an out-of-range position.
    override fun initAdapter(items: List<WeatherMarkerData>,position : Int) {
        childFragmentManager.takeIf { activity != null }?.let {
            vpAdapter = MapDetailsVpAdapter(it,items)
            view!!.vp_places.adapter = vpAdapter
            view!!.vp_places.currentItem = position
        }
    }
}
