/*
 * Records each PremiumOnBoardingView call as a command and forwards it to every attached view, so
 * views that attach later can be brought up to date. Each method wraps its arguments in a command
 * and lets the command queue apply the command's strategy through beforeApply. It then calls the
 * same method on the attached views and signals afterApply. All three commands use
 * AddToEndStrategy, which appends them to the queue that is kept for replay.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding

import android.os.Bundle

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `PremiumOnBoardingView$$State` : MvpViewState<PremiumOnBoardingView>(), PremiumOnBoardingView {

    /**
     * If no view is attached, beforeApply still queues the command, but no view is called and
     * afterApply is skipped; the queued command is applied when a view attaches.
     */
    override fun launchBilling(skuId: String) {
        val command = LaunchBillingCommand(skuId)
        mViewCommands.beforeApply(command)
        mViews
                ?.takeIf { !it.isEmpty() }
                ?.let { views ->
                    views.forEach {
                        it.launchBilling(skuId)
                    }
                    mViewCommands.afterApply(command)
                }
    }

    /**
     * The command holds a reference to this bundle, so a replay passes the same instance again.
     */
    override fun showBillingScreen(bundle: Bundle) {
        val command = ShowBillingScreenCommand(bundle)
        mViewCommands.beforeApply(command)
        mViews
                ?.takeIf { !it.isEmpty() }
                ?.let { views ->
                    views.forEach {
                        it.showBillingScreen(bundle)
                    }
                    mViewCommands.afterApply(command)
                }
    }

    override fun setDefaultPlanPrice(offers: ArrayList<String>) {
        val command = SetDefaultPlanPriceCommand(offers)
        mViewCommands.beforeApply(command)
        mViews
                ?.takeIf { !it.isEmpty() }
                ?.let { views ->
                    views.forEach {
                        it.setDefaultPlanPrice(offers)
                    }
                    mViewCommands.afterApply(command)
                }
    }

    /**
     * The string given to the superclass is the command tag and matches the view method name;
     * apply simply replays the stored call on one view.
     */
    inner class SetDefaultPlanPriceCommand internal constructor(val offers: ArrayList<String>) : ViewCommand<PremiumOnBoardingView>("setDefaultPlanPrice", AddToEndStrategy::class.java) {

        override fun apply(view: PremiumOnBoardingView) {
            view.setDefaultPlanPrice(offers)
        }
    }

    inner class ShowBillingScreenCommand internal constructor(val bundle: Bundle) : ViewCommand<PremiumOnBoardingView>("showBillingScreen", AddToEndStrategy::class.java) {

        override fun apply(view: PremiumOnBoardingView) {
            view.showBillingScreen(bundle)
        }
    }

    inner class LaunchBillingCommand internal constructor(val skuId: String) : ViewCommand<PremiumOnBoardingView>("launchBilling", AddToEndStrategy::class.java) {

        override fun apply(view: PremiumOnBoardingView) {
            view.launchBilling(skuId)
        }
    }
}
