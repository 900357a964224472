/*
 * Records each selectTab call as an AddToEndStrategy command before forwarding it to attached
 * views. Every requested index is replayed in order to a view that attaches later, and with no
 * view attached the command is only queued.
 */
package com.elnotec.android.presentation.ui.fragments.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    override fun selectTab(idx: Int) {
        val command = SelectTabCommand(idx)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.selectTab(idx)
        }

        mViewCommands.afterApply(command)
    }

    inner class SelectTabCommand(val idx: Int) : ViewCommand<SettingsView>("selectTab", AddToEndStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.selectTab(idx)
        }

    }

}
