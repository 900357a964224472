/*
 * Supplies the MVP framework with a new PremiumAfterLaunchView$$State whenever this presenter
 * needs a view state to hold view commands.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PremiumAfterLaunchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PremiumAfterLaunchView$$State`()
    }
}
