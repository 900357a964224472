/*
 * Gives the Moxy framework a new BillingView$$State instance whenever getViewState is called.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BillingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BillingView$$State`()
    }
}
