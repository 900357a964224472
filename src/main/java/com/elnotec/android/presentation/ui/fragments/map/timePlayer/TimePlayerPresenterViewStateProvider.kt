/*
 * Gives Moxy a new TimePlayerView$$State, the view state through which TimePlayerPresenter's
 * viewState commands reach the view.
 */
package com.elnotec.android.presentation.ui.fragments.map.timePlayer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TimePlayerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TimePlayerView$$State`()

}
