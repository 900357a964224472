/*
 * Gives the presenter its view state by returning a new PremiumOnBoardingView$$State on each call.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PremiumOnBoardingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PremiumOnBoardingView$$State`()
    }
}
