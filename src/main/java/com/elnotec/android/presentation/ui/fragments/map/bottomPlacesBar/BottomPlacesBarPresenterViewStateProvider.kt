/*
 * Gives the presenter a new BottomPlacesBarView$$State each time a view state is requested.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BottomPlacesBarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BottomPlacesBarView$$State`()
}
