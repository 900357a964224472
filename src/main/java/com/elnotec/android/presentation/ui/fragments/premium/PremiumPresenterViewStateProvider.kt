/*
 * Supplies Moxy with a new PremiumView$$State, through which PremiumPresenter's viewState calls
 * pass.
 */
package com.elnotec.android.presentation.ui.fragments.premium

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PremiumPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PremiumView$$State`()
}
