/*
 * Drives the premium onboarding screen: it loads the client configuration to show a default price,
 * starts a purchase, restores an existing subscription and moves on to the next root screen. Each
 * network action runs as a GlobalScope coroutine on the main dispatcher. It builds a request from
 * device id, params, a bearer token and a signature computed over those same params, then calls a
 * use case. Failures are only logged. The restore path reads Play Billing subscriptions and passes
 * the first one to checkSubscribe, which saves an active status and routes to the map or location
 * permission screen.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log

import com.amplitude.api.Amplitude
import com.android.billingclient.api.BillingClient
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.utils.generateSign
import com.elnotec.android.presentation.ui.utils.getCheckSubscribeParams
import com.elnotec.android.presentation.ui.utils.getClientConfigurationParams
import com.elnotec.android.presentation.ui.utils.getDeviceId

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.terrakok.cicerone.Router

@InjectViewState
class PremiumOnBoardingPresenter @Inject constructor(private val prefs: Prefs,
                                                     private val router: Router,
                                                     private val getClientConfigurationUseCase: GetClientConfigurationUseCase,
                                                     private val checkSubscribeUseCase: CheckSubscribeUseCase) : BasePresenter<PremiumOnBoardingView>(router) {

    /**
     * The tag is 26 characters, above the 23 that the LongLogTag lint check allows, so the warning
     * is suppressed.
     */
    @SuppressLint("LongLogTag")
    fun onViewCreated(): Job = GlobalScope.launch(Dispatchers.Main) {

        try {

            val params = getClientConfigurationParams()
            val deviceId = getDeviceId()
            // The stored auth token gets a "Bearer " prefix, and the signature is derived from the
            // same params object that the request carries.
            val jwt = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(params)

            val request = GetClientConfigurationUseCase.Request(
                    deviceId,
                    params,
                    jwt,
                    sign
            )

            val response = getClientConfigurationUseCase.get(request)

            // Weekly plans are used as the default price shown on the screen
            for (product in response.configuration.purchaseProductIdList) {
                // The match is a case-sensitive substring check, so ids [a_month, b_week] give one
                // call with [b_week]. Two weekly ids give two calls, each with a one-element list.
                if (product.contains("week")) {
                    viewState.setDefaultPlanPrice(arrayListOf(product))
                }

            }

        } catch (exc: Exception) {
            // A failed load is only logged; the view receives no price and no error.
            Log.e(TAG, exc.message, exc)
        }

    }

    fun onCloseBtnPressed() {
        Amplitude.getInstance().logEvent("subscription_skip")

        // Skipping resets the cancel limit before navigation, and the routing matches the success
        // branch of checkSubscribe.
        prefs.resetSubscriptionCancelLimit()

        if (prefs.isLocationPermissionScreenShown(false)) {
            newRootScreen("screen_map")
        } else {
            newRootScreen("screen_location_permission")
        }

    }

    fun onPrivacyPolicyPressed() {
        navigateToScreen("privacy_policy")
    }

    /**
     * The configuration is fetched again on each tap instead of reusing the result from
     * onViewCreated.
     */
    fun onStartNowBtnPressed(): Job = GlobalScope.launch(Dispatchers.Main) {

        Amplitude.getInstance().logEvent("subscription_get")

        try {

            val params = getClientConfigurationParams()
            val deviceId = getDeviceId()
            val jwt = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(params)

            val request = GetClientConfigurationUseCase.Request(
                    deviceId,
                    params,
                    jwt,
                    sign
            )

            val response = getClientConfigurationUseCase.get(request)

            val skuList = response.configuration.purchaseProductIdList

            // With exactly one product id, billing starts for it directly. With zero or several
            // ids, the list is passed in a Bundle under "products_sku_ids_list" to the billing
            // screen.
            if (skuList.size == 1) {

                viewState.launchBilling(skuList[0])

            } else {

                val args = Bundle()
                args.putStringArrayList("products_sku_ids_list", skuList as ArrayList<String>)

                viewState.showBillingScreen(args)
            }

        } catch (exc: Exception) {
            Log.e(TAG, exc.message, exc)
        }

    }

    fun onRestoreBtnPressed(billingClient: BillingClient): Job = GlobalScope.launch(Dispatchers.Main) {

        // Subscriptions are queried, and only the first one is sent for checking.
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchases = result.purchasesList

        // When no subscription purchases exist, a localized message is shown and the server is
        // never contacted.
        if (purchases.size == 0) {
            router.showSystemMessage(App.applicationContext().getString(R.string.you_do_not_hav_subs))
        } else {
            checkSubscribe(purchases[0].sku, purchases[0].purchaseToken)
        }

    }

    @SuppressLint("LongLogTag")
    fun checkSubscribe(productId: String, token: String): Job = GlobalScope.launch(Dispatchers.Main) {

        try {

            val params = getCheckSubscribeParams(productId, token)
            val deviceId = getDeviceId()
            val jwt = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(params)

            val request = CheckSubscribeUseCase.Request(
                    deviceId,
                    params,
                    jwt,
                    sign
            )

            val response = checkSubscribeUseCase.check(request)

            // Success needs code 0 and an active subscription. Code 0 with an inactive
            // subscription falls through to showing the server message.
            if (response.code == 0 && response.data!!.isActive) {

                // This branch runs only when isActive is true, so the stored status is always true
                // here.
                prefs.setSubscriptionStatus(response.data!!.isActive)

                if (prefs.isLocationPermissionScreenShown(false)) {
                    newRootScreen("screen_map")
                } else {
                    newRootScreen("screen_location_permission")
                }

            } else {
                router.showSystemMessage(response.message)
            }

        } catch (exc: Exception) {
            Log.e(TAG, exc.message, exc)
        }

    }

    companion object {
        const val TAG = "PremiumOnBoardingPresenter"
    }

}
