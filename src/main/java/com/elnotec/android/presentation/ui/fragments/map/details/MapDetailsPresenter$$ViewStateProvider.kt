/*
 * Gives Moxy the view state for MapDetailsPresenter: a new MapDetailsView$$State that records view
 * commands and replays them.
 */
package com.elnotec.android.presentation.ui.fragments.map.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MapDetailsView$$State`()
}
