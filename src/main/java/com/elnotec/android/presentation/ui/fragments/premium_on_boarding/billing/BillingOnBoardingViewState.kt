/*
 * Sits between the presenter and any attached billing onboarding views. Each BillingOnBoardingView
 * call is wrapped in a command object, recorded in mViewCommands, and then forwarded to every view
 * in mViews. Every command here uses AddToEndStrategy, so each call is appended to the queue and
 * kept. A view that attaches later has that whole history replayed in order. All nine methods
 * follow the same sequence of beforeApply, forward to the views, then afterApply. A call made
 * while no view is attached is still recorded and is only cut short.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `BillingOnBoardingView$$State` : MvpViewState<BillingOnBoardingView>(), BillingOnBoardingView {

    /**
     * The command is recorded through beforeApply before the empty check. An offer list delivered
     * while the screen is detached is therefore not lost; it is applied when a view attaches.
     */
    override fun initOffersList(data: List<SkuDetails>) {
        val command = InitOffersListCommand(data)
        mViewCommands.beforeApply(command)

        // With no attached views the method returns here and skips afterApply. The recorded
        // command waits in the queue for the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Each attached view receives the call directly, in the iteration order of mViews.
        for (viewState in mViews) {
            viewState.initOffersList(data)
        }

        // afterApply lets the strategy adjust the queue after the views have run the command. It
        // is reached only when at least one view was attached.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the argument so the call can be replayed later. The name string identifies the
     * command, and AddToEndStrategy makes it append to the queue instead of replacing an earlier
     * one.
     */
    inner class InitOffersListCommand(val data: List<SkuDetails>) : ViewCommand<BillingOnBoardingView>("initOffersList", AddToEndStrategy::class.java) {

        /**
         * Replay path: runs for a view that attaches after the call was recorded, repeating
         * initOffersList with the saved list.
         */
        override fun apply(view: BillingOnBoardingView) {
            view.initOffersList(data)
        }

    }

    /**
     * The strategy keeps this command, so it is replayed to any view that attaches later. A
     * recreated screen therefore receives launchBilling for the same skuId again.
     */
    override fun launchBilling(skuId: String) {
        val command = LaunchBillingCommand(skuId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.launchBilling(skuId)
        }

        mViewCommands.afterApply(command)
    }

    inner class LaunchBillingCommand(val skuId: String) : ViewCommand<BillingOnBoardingView>("launchBilling", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.launchBilling(skuId)
        }

    }

    override fun showPurchaseSuccessDialog() {
        val command = ShowPurchaseSuccessDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.showPurchaseSuccessDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPurchaseSuccessDialogCommand : ViewCommand<BillingOnBoardingView>("showPurchaseSuccessDialog", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.showPurchaseSuccessDialog()
        }

    }

    override fun showPurchaseFailedDialog(message: String) {
        val command = ShowPurchaseFailedDialogCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.showPurchaseFailedDialog(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPurchaseFailedDialogCommand(val message: String) : ViewCommand<BillingOnBoardingView>("showPurchaseFailedDialog", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.showPurchaseFailedDialog(message)
        }

    }

    /**
     * hideProgress takes no argument, so each call adds another identical command to the queue,
     * and all of them are replayed on attach.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<BillingOnBoardingView>("hideProgress", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.hideProgress()
        }
    }

    override fun setPlanDescription(text: String) {
        val command = SetPlanDescriptionCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.setPlanDescription(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPlanDescriptionCommand(val text: String) : ViewCommand<BillingOnBoardingView>("setPlanDescription", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.setPlanDescription(text)
        }
    }

    override fun setStartBtnText(text: String) {
        val command = SetStartBtnTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.setStartBtnText(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStartBtnTextCommand(val text: String) : ViewCommand<BillingOnBoardingView>("setStartBtnText", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.setStartBtnText(text)
        }
    }

    override fun setStickerText(text: String) {
        val command = SetStickerTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.setStickerText(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStickerTextCommand(val text: String) : ViewCommand<BillingOnBoardingView>("setStickerText", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.setStickerText(text)
        }
    }

    override fun setStickerBg(drawableId: Int) {
        val command = SetStickerBgCommand(drawableId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (viewState in mViews) {
            viewState.setStickerBg(drawableId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores only the drawable id integer, and a replay hands that same id to the newly attached
     * view.
     */
    inner class SetStickerBgCommand(val drawableId: Int) : ViewCommand<BillingOnBoardingView>("setStickerBg", AddToEndStrategy::class.java) {

        override fun apply(view: BillingOnBoardingView) {
            view.setStickerBg(drawableId)
        }
    }
}
