/*
 * Gives the settings presenter a new SettingsView$$State on each call, which records and forwards
 * its selectTab commands.
 */
package com.elnotec.android.presentation.ui.fragments.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    public override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }
}
