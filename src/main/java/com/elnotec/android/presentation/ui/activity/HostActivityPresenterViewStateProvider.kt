/*
 * Supplies the HostActivityView state object that records and replays view commands for
 * HostActivityPresenter.
 */
package com.elnotec.android.presentation.ui.activity

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HostActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `HostActivityView$$State`()
}
