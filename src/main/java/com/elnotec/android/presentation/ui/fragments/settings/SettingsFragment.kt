/*
 * Hosts the settings screen: a toolbar with a close button and a tab strip bound to a pager
 * holding a weather page and a general page. Dagger injects the presenter in onAttach, and Moxy
 * obtains it through providePresenter. Once the pager is built, the presenter restores the last
 * chosen tab through selectTab, and each tab the user selects is reported back for saving.
 */
package com.elnotec.android.presentation.ui.fragments.settings

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsFragment
import com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_settings.view.*

class SettingsFragment : BaseFragment(), SettingsView, View.OnClickListener {

    // This field is filled twice. Dagger sets it during injection, and the presenter binder then
    // reassigns it with the instance Moxy keeps for this view.
    @InjectPresenter
    @Inject
    lateinit var presenter: SettingsPresenter

    @ProvidePresenter
    fun providePresenter(): SettingsPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        // The pager and tabs must exist before presenter.onViewCreated, because the restored index
        // is applied through getTabAt. Before setup there are no tabs, and the selection would be
        // lost.
        setupViewPager()
        presenter.onViewCreated()
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so presenter is already set if providePresenter is
        // asked for it during setup. Reading the lateinit field earlier would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.iv_close -> goBack()
        }
    }

    override fun selectTab(idx: Int) {
        // An index with no tab gives null and is ignored, for example a saved 5 when only two tabs
        // exist.
        requireView().tabs.getTabAt(idx)?.select()
    }

    private fun initUI() {
        hostActivity.setSupportActionBar(requireView().toolbar)
        hostActivity.supportActionBar?.title = ""

        requireView().iv_close.setOnClickListener(this)
    }

    private fun setupViewPager() {
        val adapter = SettingsFragmentAdapter(childFragmentManager)

        adapter.addFragment(WeatherSettingsFragment(), getString(R.string.weather_settings_title)) // first tab

        adapter.addFragment(GeneralSettingsFragment(), getString(R.string.general_settings_title)) // second tab

        requireView().viewpager.adapter = adapter
        requireView().tabs.setupWithViewPager(requireView().viewpager)
        // Because this listener is attached before the presenter restores the tab, restoring tab 1
        // fires onTabSelected and saves 1 again.
        requireView().tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let { presenter.onTabSelected(it) }
            }
        })
    }
}
