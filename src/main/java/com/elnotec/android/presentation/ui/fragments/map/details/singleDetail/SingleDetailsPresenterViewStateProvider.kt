/*
 * Gives the MVP framework this presenter's view state, building a new `SingleDetailsView$$State`
 * on each getViewState call.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SingleDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SingleDetailsView$$State`()
}
