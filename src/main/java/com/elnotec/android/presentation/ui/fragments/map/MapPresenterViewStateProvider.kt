/*
 * Supplies Moxy with the view state object for the map presenter, as a `MapView$$State` instance.
 */
package com.elnotec.android.presentation.ui.fragments.map

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Creates a fresh state object on every call; nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MapView$$State`()
}
