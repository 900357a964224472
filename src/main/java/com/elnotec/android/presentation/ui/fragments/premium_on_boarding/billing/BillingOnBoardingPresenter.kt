/*
 * Presenter for the premium onboarding billing screen, which loads subscription offers, starts
 * purchases, restores existing subscriptions and routes on afterwards. SKU ids come from the
 * fragment arguments and are queried on the passed BillingClient. The resulting SkuDetails list
 * fills the offer pager through viewState. Purchase tokens, from a restore or a caller, go to
 * checkSubscription, which verifies them with the backend, stores the active flag in Prefs and
 * opens the map or the location-permission screen.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.util.Log
import com.amplitude.api.Amplitude
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.entity.snt.CheckSubscribe
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.utils.generateSign
import com.elnotec.android.presentation.ui.utils.getCheckSubscribeParams
import com.elnotec.android.presentation.ui.utils.getDeviceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class BillingOnBoardingPresenter @Inject constructor(
        private val prefs: Prefs,
        private val router: Router,
        private val checkSubscribeUseCase: CheckSubscribeUseCase) : BasePresenter<BillingOnBoardingView>(router) {

    private val context: Context = App.applicationContext()

    /**
     * Skipping logs an analytics event and resets the cancel limit before leaving, so the limit
     * starts over after every skip.
     */
    fun onCloseBtnPressed() {
        Amplitude.getInstance().logEvent("subscription_skip")
        prefs.resetSubscriptionCancelLimit()
        if (prefs.isLocationPermissionScreenShown(false)) {
            newRootScreen("screen_map")
        } else newRootScreen("screen_location_permission")
    }

    /**
     * The progress indicator is hidden only inside initOffers. So a non-OK response or a null list
     * leaves the screen showing progress with no offers.
     */
    fun onViewCreated(arguments: Bundle?, billingClient: BillingClient): Job = GlobalScope.launch(Dispatchers.Main) {
        val params =
                SkuDetailsParams.newBuilder()
                        .setSkusList(arguments?.getStringArrayList("products_sku_ids_list"))
                        .setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { responseCode, skuDetailsList ->
            if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null)
                initOffers(skuDetailsList)
        }
    }

    /**
     * Only the first active subscription purchase is sent for verification. Any others are
     * ignored.
     */
    fun onRestoreBtnPressed(billingClient: BillingClient): Job = GlobalScope.launch(Dispatchers.Main) {
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchasesList = purchasesResult.purchasesList
        // An empty list means the store reports no subscription, so the user only gets a message
        // and stays on this screen.
        if (purchasesList.size == 0) router.showSystemMessage(App.applicationContext().getString(R.string.you_do_not_hav_subs))
        else {
            val productId = purchasesList[0].sku
            val token = purchasesList[0].purchaseToken
            checkSubscription(productId, token)
        }
    }

    private fun initOffers(skuDetailsList: List<SkuDetails>) {
        viewState.hideProgress()
        viewState.initOffersList(skuDetailsList)
    }

    fun onBuyBtnClicked(selectedBillingOffer: SkuDetails) {
        viewState.launchBilling(selectedBillingOffer.sku)
    }

    fun backToPremiumFragment() {
        router.replaceScreen("screen_premium")
    }

    fun onPurchaseSuccessDialogDismissed() {
        if (prefs.isLocationPermissionScreenShown(false)) replaceScreen("screen_map")
        else replaceScreen("screen_location_permission")
    }

    /**
     * Matching uses substrings in the order week, year, month, so the first match wins. For
     * example, "premium_year" gets the year text, the best-price sticker, the default button text
     * and the blue background. A SKU matching none sends empty plan and sticker texts.
     */
    fun onPageChanged(detail: SkuDetails) {
        var text = ""
        var stickerText = ""
        var btnText = context.getString(R.string.start_plan)
        var bgDrawable = R.drawable.bg_premium_oval_blue
        when {
            detail.sku.contains("week") -> {
                text = context.getString(R.string.premium_plan_week, detail.price)
                btnText = context.getString(R.string.start_plan_plus_trial)
                stickerText = context.getString(R.string.three_days_trial)
                bgDrawable = R.drawable.bg_premium_oval
            }
            detail.sku.contains("year") -> {
                text = context.getString(R.string.premium_plan_year, detail.price)
                stickerText = context.getString(R.string.best_price)
            }
            detail.sku.contains("month") -> {
                text = context.getString(R.string.premium_plan_month, detail.price)
                stickerText = context.getString(R.string.sale)
            }
        }
        viewState.setPlanDescription(text)
        viewState.setStartBtnText(btnText)
        viewState.setStickerText(stickerText)
        viewState.setStickerBg(bgDrawable)
    }

    /**
     * The previously selected card is dimmed to 60% opacity and the new one shown fully. A null
     * holder is skipped.
     */
    fun setSelected(from: RecyclerView.ViewHolder?, to: RecyclerView.ViewHolder?) {
        from?.itemView?.alpha = 0.6f
        to?.itemView?.alpha = 1f
    }

    /**
     * The request carries the device id, the stored token as a Bearer header and a signature
     * computed over the same params map.
     */
    fun checkSubscription(productId: String, token: String): Job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val params = getCheckSubscribeParams(productId, token)

            val deviceId = getDeviceId()
            val authToken = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(params)

            val checkSubscribeRequest = CheckSubscribeUseCase.Request(deviceId, params, authToken, sign)
            val result = checkSubscribeUseCase.check(checkSubscribeRequest)

            // A non-zero code is treated as a server error, so its message is shown and the stored
            // subscription status is left unchanged.
            if (result.code != 0) {
                router.showSystemMessage(result.message)
                return@launch
            }
            // Any data that is not a CheckSubscribe throws here and ends up in the catch below, so
            // nothing is stored and no navigation happens.
            prefs.setSubscriptionStatus((result.data as CheckSubscribe).isActive)
            if (prefs.isLocationPermissionScreenShown(false)) newRootScreen("screen_map")
            else newRootScreen("screen_location_permission")
        } catch (e: Exception) {
            // Failures are only logged, and the user sees no message.
            Log.e(TAG, e.message, e)
        }

    }

    companion object {
        const val TAG = "BillingOnBrdgPresenter"
    }
}
