/*
 * Restores and saves the selected settings tab. On view creation it logs an analytics event and
 * asks the view to select the stored index, which defaults to 0. Each tab change is written to
 * Prefs, so choosing the second tab (1) makes the next opening start there.
 */
package com.elnotec.android.presentation.ui.fragments.settings

import android.util.Log

import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.presentation.ui.base.BasePresenter

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class SettingsPresenter @Inject constructor(private val prefs: Prefs, private val router: Router) : BasePresenter<SettingsView>(router) {
    companion object {
        const val TAG = "LocationsPresenter"
    }

    fun onViewCreated() {
        Amplitude.getInstance().logEvent("settings_opened")

        val pagePosition = prefs.getSettingsPagePosition(0)
        viewState.selectTab(pagePosition)
    }

    fun onTabSelected(idx: Int) {
        Log.d(TAG, "Saving settings page position: $idx")
        prefs.setSettingsPagePosition(idx)
    }
}
