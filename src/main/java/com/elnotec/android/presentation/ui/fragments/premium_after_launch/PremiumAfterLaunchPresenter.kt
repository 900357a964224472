/*
 * Drives the premium offer screen shown after launch. When the view is created, it fetches a
 * signed client configuration and picks subscription labels by device country and deep-link flag.
 * It stores the main product id from those labels and pushes the labels and matching plan prices
 * to the view. Start-now launches billing for that stored id, so it does nothing until the
 * configuration has loaded. Restore reads Play Billing subscriptions and verifies the first with
 * the server; a passing check, like close, makes the map or location permission screen the new
 * root. Server calls run in coroutines on the main dispatcher, and their exceptions are only
 * logged.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import com.amplitude.api.Amplitude
import com.android.billingclient.api.BillingClient
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.entity.snt.CheckSubscribe
import com.elnotec.android.domain.entity.snt.ClientConfiguration
import com.elnotec.android.domain.entity.snt.SntWrapper
import com.elnotec.android.domain.entity.snt.SubscriptionDetails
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
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Router

@InjectViewState
class PremiumAfterLaunchPresenter @Inject constructor(private val prefs: Prefs,
                                                      private val router: Router,
                                                      private val checkSubscribeUseCase: CheckSubscribeUseCase,
                                                      private val getClientConfigurationUseCase: GetClientConfigurationUseCase) :
        BasePresenter<PremiumAfterLaunchView>(router) {

    companion object {
        private var TAG = "PremiumAfterLaunch"
    }

    /**
     * Empty until controlConfigurationDetails sets it from the chosen labels. It is also the
     * substring used to match purchasable ids and to pick the billing period label.
     */
    var mainProductId: String = ""

    @SuppressLint("LongLogTag")
    fun onViewCreated() = GlobalScope.launch(Dispatchers.Main) {
        try {
            val params = getClientConfigurationParams()
            val deviceId = getDeviceId()
            val accessToken = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(params)
            val useCaseRequest = GetClientConfigurationUseCase.Request(deviceId, params, accessToken, sign)
            val response = getClientConfigurationUseCase.get(useCaseRequest)
            controlConfigurationDetails(response)
        } catch (e: Exception) {
            Log.e("PremiumOnBoardingPresenter", e.message, e)
        }
    }

    fun onRestoreBtnPressed(billingClient: BillingClient) = GlobalScope.launch(Dispatchers.Main) {
        // Subscriptions are queried, and only the first one returned is checked with the
        // server.
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchases = purchasesResult.purchasesList
        // isNullOrEmpty covers both a null list and an empty one. In either case the
        // no-subscription message is shown and the server is never called.
        if (purchases.isNullOrEmpty())
            router.showSystemMessage(App.applicationContext().getString(R.string.you_do_not_hav_subs))
        else {
            checkSubscribe(purchases[0].sku, purchases[0].purchaseToken)
        }
    }

    fun checkSubscribe(productId: String, token: String) = GlobalScope.launch(Dispatchers.Main) {
        try {
            val checkSubscribeParams = getCheckSubscribeParams(productId, token)
            val deviceId = getDeviceId()
            val accessToken = "Bearer ${prefs.getAuthToken()}"
            val sign = generateSign(checkSubscribeParams)
            val useCaseRequest = CheckSubscribeUseCase.Request(deviceId, checkSubscribeParams, accessToken, sign)
            val checkSubscribeResponse = checkSubscribeUseCase.check(useCaseRequest) as SntWrapper<CheckSubscribe>

            // A non-zero code, or a zero code with inactive data, falls to the else branch and
            // shows the server's message. The stored status is therefore only ever written as true
            // here.
            if (checkSubscribeResponse.code == 0 && checkSubscribeResponse.data.isActive) {
                prefs.setSubscriptionStatus(checkSubscribeResponse.data.isActive)
                // The new root depends on whether prefs report the location permission screen as
                // shown: the map if so, the permission screen otherwise.
                if (prefs.isLocationPermissionScreenShown(false)) newRootScreen("screen_map")
                else newRootScreen("screen_location_permission")
            } else
                router.showSystemMessage(checkSubscribeResponse.message)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Skipping the purchase leads to the same destination as a successful check, after logging the
     * skip event and resetting the cancel limit in prefs.
     */
    fun onCloseBtnPressed() {
        Amplitude.getInstance().logEvent("subscription_skip")
        prefs.resetSubscriptionCancelLimit()
        if (prefs.isLocationPermissionScreenShown(false)) newRootScreen("screen_map")
        else newRootScreen("screen_location_permission")
    }

    /**
     * The event is logged on every press, even when no billing flow starts because mainProductId
     * is still empty.
     */
    fun onStartNowBtnPressed() = GlobalScope.launch(Dispatchers.Main) {
        Amplitude.getInstance().logEvent("subscription_get")
        try {
            if (!TextUtils.isEmpty(mainProductId))
                viewState.launchBilling(mainProductId)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun controlConfigurationDetails(clientConfiguration: ClientConfiguration) {
        // The country comes from the locale of the app's current resource configuration.
        val resources: Resources = App.applicationContext().resources
        val locale: Locale = resources.configuration.locale
        val country: String = locale.country
        val details: SubscriptionDetails

        // RU and US use their own label sets, and any other country code, including an empty one,
        // uses the other set. Within each set, the deep-link flag picks deeplink over common.
        when (country) {
            "RU" -> {
                if (prefs.isDeepLink()) {
                    details = clientConfiguration.configuration.subscriptionLabels.ru.deeplink
                    mainProductId = clientConfiguration.configuration.subscriptionLabels.ru.deeplink.mainProductId
                } else {
                    details = clientConfiguration.configuration.subscriptionLabels.ru.common
                    mainProductId = clientConfiguration.configuration.subscriptionLabels.ru.common.mainProductId
                }
            }

            "US" -> {
                if (prefs.isDeepLink()) {
                    details = clientConfiguration.configuration.subscriptionLabels.us.deeplink
                    mainProductId = clientConfiguration.configuration.subscriptionLabels.us.deeplink.mainProductId
                } else {
                    details = clientConfiguration.configuration.subscriptionLabels.us.common
                    mainProductId = clientConfiguration.configuration.subscriptionLabels.us.common.mainProductId
                }
            }
            else -> {
                if (prefs.isDeepLink()) {
                    details = clientConfiguration.configuration.subscriptionLabels.other.deeplink
                    mainProductId = clientConfiguration.configuration.subscriptionLabels.other.deeplink.mainProductId
                } else {
                    details = clientConfiguration.configuration.subscriptionLabels.other.common
                    mainProductId = clientConfiguration.configuration.subscriptionLabels.other.common.mainProductId
                }
            }
        }

        viewState.showConfigurationDetails(details)
        // Show the price of every purchasable product that matches the main product id
        for (id in clientConfiguration.configuration.purchaseProductIdList) {
            // Matching is by substring. With mainProductId "sub_month" and ids ["sub_month",
            // "sub_year"], there is one call with ["sub_month"] and per_month. Each match makes
            // its own single-id call, and an empty mainProductId matches every id.
            if (id.contains(mainProductId)) {
                viewState.setDefaultPlanPrice(arrayListOf(id), controlTariffs(mainProductId))
            }
        }
    }

    // Picks the billing period label from the product id
    private fun controlTariffs(mainProductId: String): Int {
        // The checks run in order, so an id containing both "week" and "month" gets per_week. An
        // id with neither, including an empty one, gets per_year; for example, "pro_month_1" gives
        // per_month.
        return when {
            mainProductId.contains("week") -> R.string.per_week
            mainProductId.contains("month") -> R.string.per_month
            else -> R.string.per_year
        }
    }
}
