/*
 * Gives the Moxy framework a new LocationsView$$State each time it asks for this presenter's view
 * state.
 */
package com.elnotec.android.presentation.ui.fragments.locations

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LocationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocationsView$$State`()
    }
}
