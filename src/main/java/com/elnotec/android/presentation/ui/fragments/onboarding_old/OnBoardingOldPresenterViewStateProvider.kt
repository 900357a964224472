/*
 * Supplies Moxy with a new OnBoardingOldView state object for each OnBoardingOldPresenter it
 * creates.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_old

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OnBoardingOldPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnBoardingOldView$$State`()
}
