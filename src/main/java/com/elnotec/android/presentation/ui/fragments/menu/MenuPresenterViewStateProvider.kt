/*
 * Gives Moxy a new MenuView$$State for MenuPresenter, the object behind viewState that passes
 * commands on to the attached view.
 */
package com.elnotec.android.presentation.ui.fragments.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MenuView$$State`()
    }
}
