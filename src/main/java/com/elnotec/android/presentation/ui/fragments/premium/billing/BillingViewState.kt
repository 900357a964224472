/*
 * Moxy view state that stands between a presenter and any attached BillingView screens. Each
 * interface method wraps its arguments in a command and hands it to the command queue. It then
 * forwards the call to every view currently attached. Because every command uses AddToEndStrategy,
 * each call stays in the queue, and a view that attaches later gets the same calls replayed in
 * order.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `BillingView$$State` : MvpViewState<BillingView>(), BillingView {

    override fun initOffersList(data: List<SkuDetails>) {
        val command = InitOffersListCommand(data)
        // The command is queued before the view check, so a call made while no screen is attached
        // is still kept and reaches the screen when one attaches.
        mViewCommands.beforeApply(command)
        // With no attached views the call ends here; it is not delivered now and afterApply is
        // skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (v in mViews) {
            v.initOffersList(data)
        }
        // afterApply runs only after every attached view has received the call directly.
        mViewCommands.afterApply(command)
    }

    override fun launchBilling(skuId: String) {
        val command = LaunchBillingCommand(skuId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (v in mViews) {
            v.launchBilling(skuId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPurchaseSuccessDialog() {
        val command = ShowPurchaseSuccessDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (v in mViews) {
            v.showPurchaseSuccessDialog()
        }
        mViewCommands.afterApply(command)
    }

    override fun showPurchaseFailedDialog(message: String) {
        val command = ShowPurchaseFailedDialogCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (v in mViews) {
            v.showPurchaseFailedDialog(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (v in mViews) {
            v.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun setStartBtnText(text: String) {
        val command = SetStartBtnTextCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (v in mViews) {
            v.setStartBtnText(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy every call is kept rather than replaced. For example, calls with "A"
     * then "B" replay as A then B, so a newly attached view ends up showing "B".
     */
    inner class SetStartBtnTextCommand(
        val text: String
    ) : ViewCommand<BillingView>("setStartBtnText", AddToEndStrategy::class.java) {
        override fun apply(v: BillingView) {
            v.setStartBtnText(text)
        }

    }


    inner class HideProgressCommand : ViewCommand<BillingView>("hideProgress", AddToEndStrategy::class.java) {
        override fun apply(v: BillingView) {
            v.hideProgress()
        }
    }

    inner class ShowPurchaseFailedDialogCommand(
        val message: String
    ) : ViewCommand<BillingView>("showPurchaseFailedDialog", AddToEndStrategy::class.java) {
        override fun apply(v: BillingView) {
            v.showPurchaseFailedDialog(message)
        }
    }

    inner class ShowPurchaseSuccessDialogCommand : ViewCommand<BillingView>("showPurchaseSuccessDialog", AddToEndStrategy::class.java) {
        override fun apply(v: BillingView) {
            v.showPurchaseSuccessDialog()
        }
    }

    inner class LaunchBillingCommand(
        val skuId: String
    ) : ViewCommand<BillingView>("launchBilling", AddToEndStrategy::class.java) {
        override fun apply(v: BillingView) {
            v.launchBilling(skuId)
        }
    }

    inner class InitOffersListCommand(
        val data: List<SkuDetails>
    ) : ViewCommand<BillingView>("initOffersList", AddToEndStrategy::class.java) {

        /**
         * Replays the offers list captured when the command was created.
         */
        override fun apply(view: BillingView) {
            view.initOffersList(data)
        }

    }

}
