/*
 * Provides the view state for GeneralSettingsPresenter by returning a new
 * GeneralSettingsView$$State instance.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GeneralSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call creates a separate state object.
        return `GeneralSettingsView$$State`()
    }
}
