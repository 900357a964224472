/*
 * Gives the MVP library a new OnBoardingNewView$$State on each call; it holds view commands for
 * OnBoardingNewPresenter.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OnBoardingNewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnBoardingNewView$$State`()
    }
}
