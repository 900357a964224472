/*
 * Hosts the weather settings list in a RecyclerView and forwards every row click to the injected
 * presenter. The presenter supplies the row list through initAdapter and later asks for redraws
 * through notifyDataSetChanged; rvAdapter stays null until the first initAdapter call, so an
 * earlier notifyDataSetChanged does nothing. Tapping the premium row opens PremiumFragment on the
 * back stack.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_weather_settings.*

class WeatherSettingsFragment : BaseFragment(), WeatherSettingsView {

    @InjectPresenter
    @Inject
    lateinit var presenter: WeatherSettingsPresenter

    private var rvAdapter: WeatherSettingsRvAdapter? = null

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_weather_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onAttach(context: Context?) {
        // Injection happens before super.onAttach so the presenter field is already set when the
        // base class and providePresenter need it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initAdapter(objects: List<*>, isSubscriptionActive: Boolean) {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        rv_content.layoutManager = manager

        @Suppress("UNCHECKED_CAST")
        rvAdapter = WeatherSettingsRvAdapter(objects as List<Any>, isSubscriptionActive)
        rvAdapter?.setOnRvClickListener { presenter.onRvClicked(it) }
        // Guarded by the decoration count so that calling initAdapter again on the same
        // RecyclerView does not add a second divider.
        if (rv_content.itemDecorationCount == 0) rv_content.addItemDecoration(DividerItemDecoration(rv_content.context, DividerItemDecoration.VERTICAL))
        rv_content.adapter = rvAdapter
    }

    override fun notifyDataSetChanged() {
        rvAdapter?.notifyDataSetChanged()
    }

    override fun showPremiumScreen() {
        val fragment = PremiumFragment()
        val arguments = Bundle()
        // close_premium is passed as false; what the flag changes is decided by PremiumFragment.
        arguments.putBoolean("close_premium", false)
        fragment.arguments = arguments

        addFragmentToBackStackAndShow(fragment, addToBackStack = true, animated = true)
    }
}
