/*
 * Sits between the presenter and any attached menu views. Each call wraps its arguments in a
 * command and first lets the command queue record it through beforeApply. It then forwards the
 * call to every attached view and finally hands the command to afterApply. The strategy class each
 * command carries tells MvpViewState's queue whether to keep the command for views that attach
 * later or drop it once applied.
 */
package com.elnotec.android.presentation.ui.fragments.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Состояние вью главного меню: сохраняет команды и передаёт их присоединённым вью
 */
class `MenuView$$State` : MvpViewState<MenuView>(), MenuView {
    /**
     * beforeApply runs before the attached-view check, so a call made with no views attached is
     * still queued and reaches the next view to attach. On that early return, afterApply is
     * skipped.
     */
    override fun launchBilling(skuId: String) {
        val command = LaunchBillingCommand(skuId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.launchBilling(skuId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, a press made while no view is attached stays queued until
     * one attaches, because afterApply only runs after the press reached a view.
     */
    override fun onCloseButtonPressed() {
        val command = OnCloseButtonPressedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onCloseButtonPressed()
        }

        mViewCommands.afterApply(command)
    }

    override fun onRateUsPressed() {
        val command = OnRateUsPressedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onRateUsPressed()
        }

        mViewCommands.afterApply(command)
    }

    override fun changeVisibilityForPremium(isActive: Boolean) {
        val command = ChangeVisibilityForPremiumCommand(isActive)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeVisibilityForPremium(isActive)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string given to ViewCommand is the command's tag and the class is its strategy. apply
     * replays the stored skuId on a view that attaches after the original call.
     */
    inner class LaunchBillingCommand(val skuId: String) : ViewCommand<MenuView>("launchBilling", AddToEndStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.launchBilling(skuId)
        }
    }

    inner class OnCloseButtonPressedCommand : ViewCommand<MenuView>("onCloseButtonPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.onCloseButtonPressed()
        }
    }

    inner class OnRateUsPressedCommand : ViewCommand<MenuView>("onRateUsPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.onRateUsPressed()
        }
    }

    /**
     * The stored isActive is what a reattached view receives on replay.
     */
    inner class ChangeVisibilityForPremiumCommand (val isActive: Boolean) : ViewCommand<MenuView>("changeVisibilityForPremium", AddToEndStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.changeVisibilityForPremium(isActive)
        }
    }
}
