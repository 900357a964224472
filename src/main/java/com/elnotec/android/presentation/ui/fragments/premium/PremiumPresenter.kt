/*
 * Drives the premium subscription screen. Each action starts a main-thread coroutine in
 * GlobalScope and returns its Job. The configuration and subscription-check calls send a device
 * id, a bearer token and a signature built from the same params, and any exception is only logged.
 * On creation the screen gets weekly offers. "Start now" either launches billing for one product
 * or opens a billing screen listing them all. Restore and checkSubscribe confirm an active
 * subscription with the server, store it and replace the root with the map or the
 * location-permission screen.
 */
package com.elnotec.android.presentation.ui.fragments.premium

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import com.amplitude.api.Amplitude
import com.android.billingclient.api.BillingClient
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.entity.snt.CheckSubscribe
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
class PremiumPresenter @Inject constructor(
    private val prefs: Prefs,
    private val router: Router,
    private val getClientConfigurationUseCase: GetClientConfigurationUseCase,
    private val checkSubscribeUseCase: CheckSubscribeUseCase
) : BasePresenter<PremiumView>(router) {
    companion object {
        /**
         * Log tag for failures caught in the coroutines below.
         */
        const val TAG = "PremiumPresenter"
    }

    @SuppressLint("LongLogTag")
    fun onViewCreated(): Job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val params = getClientConfigurationParams()
            val deviceId = getDeviceId()
            // The header value is the stored auth token with a "Bearer " prefix.
            val bearerToken = "Bearer ${prefs.getAuthToken()}"
            // The signature is computed over the exact params sent in the request.
            val sign = generateSign(params)
            val request = GetClientConfigurationUseCase.Request(deviceId, params, bearerToken, sign)

            val response = getClientConfigurationUseCase.get(request)
            val purchaseProductIdList = response.configuration.purchaseProductIdList

            // Each id containing "week" is sent in its own one-element list, so two matching ids
            // produce two separate setDefaultPlanPrice calls.
            purchaseProductIdList.forEach { offer ->
                if (offer.contains("week")) {
                    val defaultPlanPriceList = arrayListOf<String>()
                    defaultPlanPriceList.add(offer)
                    viewState.setDefaultPlanPrice(defaultPlanPriceList)
                }
            }
        } catch (e: Exception) {
            // On a failed or malformed response the view receives no offers.
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Skipping logs an analytics event and resets the cancel limit before choosing the next root
     * screen.
     */
    fun onCloseBtnPressed() {
        Amplitude.getInstance().logEvent("subscription_skip")
        prefs.resetSubscriptionCancelLimit()
        if (prefs.isLocationPermissionScreenShown(false)) newRootScreen("screen_map")
        else newRootScreen("screen_location_permission")
    }

    fun onPrivacyPolicyPressed() {
        navigateToScreen("privacy_policy")
    }

    fun onStartNowBtnPressed(): Job = GlobalScope.launch(Dispatchers.Main) {
        Amplitude.getInstance().logEvent("subscription_get")
        try {
            val params = getClientConfigurationParams()
            val deviceId = getDeviceId()
            val bearerToken = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(params)
            val request = GetClientConfigurationUseCase.Request(deviceId, params, bearerToken, sign)

            val response = getClientConfigurationUseCase.get(request)
            val purchaseProductIdList = response.configuration.purchaseProductIdList

            // With exactly one product, billing starts directly. With zero or several, the list
            // goes to a billing screen under the "products_sku_ids_list" key.
            if (purchaseProductIdList.size == 1) viewState.launchBilling(purchaseProductIdList[0])
            else {
                val bundle = Bundle()
                // The cast requires the list to be an ArrayList; otherwise the exception is caught
                // below and only logged.
                bundle.putStringArrayList("products_sku_ids_list", purchaseProductIdList as ArrayList<String>)
                viewState.showBillingScreen(bundle)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    // Restores using the first purchase found
    fun onRestoreBtnPressed(billingClient: BillingClient): Job = GlobalScope.launch(Dispatchers.Main) {
        // Subscriptions are queried, the type every offer is bought as.
        val skuDetailsResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        // No subscription purchases means a "no subscriptions" system message and no server call.
        if (skuDetailsResult.purchasesList!!.isEmpty()) {
            router.showSystemMessage(App.applicationContext().getString(R.string.you_do_not_hav_subs))
        } else {
            // Sku and token come from the same first purchase, so checkSubscribe validates one
            // consistent pair.
            val productId = skuDetailsResult.purchasesList!![0].sku
            val purchaseToken = skuDetailsResult.purchasesList!![0].purchaseToken
            checkSubscribe(productId, purchaseToken)
        }
    }

    fun checkSubscribe(productId: String, token: String): Job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val params = getCheckSubscribeParams(productId, token)
            val deviceId = getDeviceId()
            val bearerToken = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(params)
            val request = CheckSubscribeUseCase.Request(deviceId, params, bearerToken, sign)

            val answer = checkSubscribeUseCase.check(request)

            // Success needs both code 0 and an active subscription; any other answer, including
            // code 0 with an inactive one, shows the server's message.
            if (answer.code == 0 && (answer.data as CheckSubscribe).isActive) {
                // Inside this branch isActive is true, so the stored status is always true here.
                prefs.setSubscriptionStatus((answer.data as CheckSubscribe).isActive)
                if (prefs.isLocationPermissionScreenShown(false)) newRootScreen("screen_map")
                else newRootScreen("screen_location_permission")
            } else router.showSystemMessage(answer.message)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }
}
