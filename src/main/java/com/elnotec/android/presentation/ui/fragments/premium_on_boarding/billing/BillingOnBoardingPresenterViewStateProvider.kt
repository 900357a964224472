/*
 * Supplies Moxy with the state object that records and replays commands for BillingOnBoardingView.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves these generated classes by name
class `BillingOnBoardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state instance on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BillingOnBoardingView$$State`()
    }
}
