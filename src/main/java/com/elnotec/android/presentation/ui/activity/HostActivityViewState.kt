/*
 * Implements HostActivityView by wrapping each call in a command object, recording it in the
 * command queue, then applying it to every attached view. All four commands use AddToEndStrategy,
 * so every call stays queued in order and is replayed to a view that attaches later, such as after
 * rotation.
 */
package com.elnotec.android.presentation.ui.activity

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `HostActivityView$$State` : MvpViewState<HostActivityView>(), HostActivityView {

    override fun needToUpdate() {
        val command = NeedToUpdateCommand()
        // Recorded before the views are checked, so with none attached the command is still queued
        // for replay and only afterApply is skipped.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.needToUpdate()
        }
        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    override fun openGooglePlay() {
        val command = OpenGooglePlayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.openGooglePlay()
        }
        mViewCommands.afterApply(command)
    }

    override fun initBillingClient() {
        val command = InitBillingClientCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.initBillingClient()
        }
        mViewCommands.afterApply(command)
    }

    override fun onBillingSetupFinished() {
        val command = OnBillingSetupFinishedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onBillingSetupFinished()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The name string equals the view method name; the queue stores this command, and apply
     * repeats the call on replay.
     */
    inner class NeedToUpdateCommand : ViewCommand<HostActivityView>("needToUpdate", AddToEndStrategy::class.java) {
        override fun apply(view: HostActivityView) {
            view.needToUpdate()
        }
    }

    inner class OpenGooglePlayCommand : ViewCommand<HostActivityView>("openGooglePlay", AddToEndStrategy::class.java) {
        override fun apply(view: HostActivityView) {
            view.openGooglePlay()
        }
    }

    inner class InitBillingClientCommand : ViewCommand<HostActivityView>("initBillingClient", AddToEndStrategy::class.java) {
        override fun apply(view: HostActivityView) {
            view.initBillingClient()
        }
    }

    inner class OnBillingSetupFinishedCommand : ViewCommand<HostActivityView>("onBillingSetupFinished", AddToEndStrategy::class.java) {
        override fun apply(view: HostActivityView) {
            view.onBillingSetupFinished()
        }
    }
}
