/*
 * Supplies the MVP library with a new WeatherSettingsView$$State, the view-state object through
 * which WeatherSettingsPresenter reaches its views.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WeatherSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `WeatherSettingsView$$State`()
    }
}
