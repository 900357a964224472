/*
 * Sits between the presenter and its attached PremiumAfterLaunchView instances and records each
 * call as a command so it can be replayed. Every method follows the same order: it builds a
 * command, hands it to the command queue with beforeApply, forwards the call to each attached
 * view, then calls afterApply. Each command class keeps its arguments and uses AddToEndStrategy,
 * so the command stays queued and is applied again to a view that attaches later.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch

import android.os.Bundle

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.elnotec.android.domain.entity.snt.SubscriptionDetails

import java.util.ArrayList

class `PremiumAfterLaunchView$$State`: MvpViewState<PremiumAfterLaunchView>(), PremiumAfterLaunchView {

    override fun launchBilling(skuId: String) {
        val command = LaunchBillingCommand(skuId)
        // The command is queued before delivery, so the call is kept even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns here. The command is already queued and
        // afterApply is skipped, so the call reaches a view only when one attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.launchBilling(skuId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBillingScreen(bundle: Bundle) {
        val command = ShowBillingScreenCommand(bundle)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showBillingScreen(bundle)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDefaultPlanPrice(offers: ArrayList<String>, tariffPlan: Int) {
        val command = SetDefaultPlanPriceCommand(offers, tariffPlan)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDefaultPlanPrice(offers, tariffPlan)
        }

        mViewCommands.afterApply(command)
    }

    override fun showConfigurationDetails(data: SubscriptionDetails) {
        val command = ShowConfigurationDetailsCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showConfigurationDetails(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag in the queue, and apply repeats the original call on a view
     * with the saved SKU.
     */
    inner class LaunchBillingCommand(val skuId: String): ViewCommand<PremiumAfterLaunchView>("launchBilling", AddToEndStrategy::class.java) {
        override fun apply(view: PremiumAfterLaunchView) {
            view.launchBilling(skuId)
        }
    }

    inner class ShowBillingScreenCommand(val bundle: Bundle): ViewCommand<PremiumAfterLaunchView>("showBillingScreen", AddToEndStrategy::class.java) {
        override fun apply(view: PremiumAfterLaunchView) {
            view.showBillingScreen(bundle)
        }
    }

    inner class SetDefaultPlanPriceCommand(val offers: ArrayList<String>, val tariffPlan: Int): ViewCommand<PremiumAfterLaunchView>("setDefaultPlanPrice", AddToEndStrategy::class.java) {
        override fun apply(view: PremiumAfterLaunchView) {
            view.setDefaultPlanPrice(offers, tariffPlan)
        }
    }

    inner class ShowConfigurationDetailsCommand(val data: SubscriptionDetails): ViewCommand<PremiumAfterLaunchView>("showConfigurationDetails", AddToEndStrategy::class.java) {
        override fun apply(view: PremiumAfterLaunchView) {
            view.showConfigurationDetails(data)
        }
    }

}
