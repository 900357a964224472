/*
 * Runs the subscription screen. It asks the billing client for the subscription SKUs named in the
 * fragment arguments and hands the results to the view. It updates the start button text per page
 * and passes the chosen SKU id to the view to start a purchase. Restore takes the first existing
 * subscription and verifies it through checkSubscribeUseCase with a signed request. On success it
 * stores the active flag and makes the map screen or the location permission screen the new root,
 * depending on a saved preference.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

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

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.terrakok.cicerone.Router

@InjectViewState
class BillingPresenter @Inject constructor(private val prefs: Prefs,
                                           private val router: Router,
                                           private val checkSubscribeUseCase: CheckSubscribeUseCase) :
        BasePresenter<BillingView>(router) {

    companion object {
        const val TAG = "BillingPresenter"
    }

    /**
     * Application context, used only for the string lookups in onPageChanged.
     */
    private val context = App.applicationContext()

    /**
     * The offers arrive in the querySkuDetailsAsync callback, not in this coroutine. On a non-OK
     * code or a null list, neither initOffers nor hideProgress is called.
     */
    fun onViewCreated(arguments: Bundle?, billingClient: BillingClient) = GlobalScope.launch(Dispatchers.Main) {
        val skuDetailsParams =
                SkuDetailsParams.newBuilder()
                        .setSkusList(arguments?.getStringArrayList("products_sku_ids_list"))
                        .setType(BillingClient.SkuType.SUBS)
                        .build()
        billingClient.querySkuDetailsAsync(skuDetailsParams) { responseCode, offersList ->
            if (responseCode == BillingClient.BillingResponse.OK && offersList != null) {
                initOffers(offersList)
            }
        }
    }

    fun onRestoreBtnPressed(billingClient: BillingClient) = GlobalScope.launch(Dispatchers.Main) {
        // The purchases come back directly from the call, with no callback.
        val subscription = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val productsList = subscription.purchasesList
        // An empty list shows a message. Otherwise only the first purchase is checked, and any
        // others are ignored.
        if (productsList.size == 0) {
            router.showSystemMessage(App.applicationContext().getString(R.string.you_do_not_hav_subs))
        } else {
            checkSubscription(productsList[0].sku, productsList[0].purchaseToken)
        }
    }

    /**
     * Called from the SKU query callback once the offers are available.
     */
    internal fun initOffers(offersList: MutableList<SkuDetails>) {
        viewState.hideProgress()
        viewState.initOffersList(offersList)
    }

    fun onBuyBtnClicked(selectedBillingOffer: SkuDetails) {
        // Only the SKU id reaches the view, which starts the purchase flow itself.
        viewState.launchBilling(selectedBillingOffer.sku)
    }

    fun backToPremiumFragment() {
        router.replaceScreen("screen_premium")
    }

    /**
     * Uses replaceScreen, so screens below stay in the stack. onCloseBtnPressed and
     * checkSubscription instead call newRootScreen, which clears the stack.
     */
    fun onPurchaseSuccessDialogDismissed() {
        // A true result goes to the map, and a false one to the location permission screen.
        if (prefs.isLocationPermissionScreenShown(false)) {
            replaceScreen("screen_map")
        } else {
            replaceScreen("screen_location_permission")
        }
    }

    /**
     * Uses the same 0.6 alpha that BillingOffersRvAdapter gives unselected cards.
     */
    fun setSelected(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) {
        from.itemView.alpha = 0.6F
        to.itemView.alpha = 1F
    }

    fun onCloseBtnPressed() {
        // The skip event is logged, and the cancel limit is reset before navigating.
        Amplitude.getInstance().logEvent("subscription_skip")
        prefs.resetSubscriptionCancelLimit()
        if (prefs.isLocationPermissionScreenShown(false)) {
            newRootScreen("screen_map")
        } else {
            newRootScreen("screen_location_permission")
        }
    }

    fun onPageChanged(detail: SkuDetails) {
        var btnText = context.getString(R.string.start_plan)
        // Only ids containing "week" get the trial wording, matching the adapter's week branch.
        if (detail.sku.contains("week")) btnText = context.getString(R.string.start_plan_plus_trial)
        viewState.setStartBtnText(btnText)
    }

    fun checkSubscription(productId: String, token: String) = GlobalScope.launch(Dispatchers.Main) {
        try {
            // The signature is computed over the same params sent in the request. The auth header
            // is "Bearer " followed by the stored token.
            val params = getCheckSubscribeParams(productId, token)
            val request = CheckSubscribeUseCase.Request(getDeviceId(),
                    params,
                    "Bearer ${prefs.getAuthToken()}",
                    generateSign(params))
            val snt = checkSubscribeUseCase.check(request)
            // Code 0 means success, and then data is cast to CheckSubscribe. A failed cast is
            // caught below. Any other code shows the server message.
            if (snt.code == 0) {
                prefs.setSubscriptionStatus((snt.data as CheckSubscribe).isActive)
                if (prefs.isLocationPermissionScreenShown(false)) {
                    newRootScreen("screen_map")
                } else {
                    newRootScreen("screen_location_permission")
                }
            } else {
                router.showSystemMessage(snt.message)
            }
        } catch (e: Exception) {
            // Failures are only logged, with no user message and no navigation.
            Log.e(TAG, e.message, e)
        }
    }
}
