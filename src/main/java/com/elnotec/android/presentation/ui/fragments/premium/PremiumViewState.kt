/*
 * Sits between PremiumPresenter and its attached views. Each method wraps its arguments in a
 * command, passes it to beforeApply, forwards the call to every attached view, then calls
 * afterApply. With AddToEndStrategy each command is appended to the stored queue, so a view that
 * attaches later has it replayed through apply.
 */
package com.elnotec.android.presentation.ui.fragments.premium

import android.os.Bundle
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `PremiumView$$State` : MvpViewState<PremiumView>(), PremiumView {
    /**
     * apply runs when a stored command is replayed to a newly attached view.
     */
    inner class LaunchBillingCommand(val skuId: String) :
        ViewCommand<PremiumView>("launchBilling", AddToEndStrategy::class.java) {
        override fun apply(view: PremiumView) {
            view.launchBilling(skuId)
        }
    }

    override fun launchBilling(skuId: String) {
        val command = LaunchBillingCommand(skuId)
        // The command is recorded before the attached views are checked, so it is kept even when
        // no view is attached.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.launchBilling(skuId)
            }
            // afterApply runs only when at least one view received the call.
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowBillingScreenCommand(val bundle: Bundle) :
        ViewCommand<PremiumView>("showBillingScreen", AddToEndStrategy::class.java) {
        override fun apply(view: PremiumView) {
            view.showBillingScreen(bundle)
        }
    }

    override fun showBillingScreen(bundle: Bundle) {
        val command = ShowBillingScreenCommand(bundle)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showBillingScreen(bundle)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetDefaultPlanPriceCommand(val offers: ArrayList<String>) :
        ViewCommand<PremiumView>("setDefaultPlanPrice", AddToEndStrategy::class.java) {
        override fun apply(view: PremiumView) {
            view.setDefaultPlanPrice(offers)
        }
    }

    override fun setDefaultPlanPrice(offers: ArrayList<String>) {
        val command = SetDefaultPlanPriceCommand(offers)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setDefaultPlanPrice(offers)
            }
            mViewCommands.afterApply(command)
        }
    }
}
