/*
 * Handles the menu's logic. It reads subscription state from Prefs, turns clicked view ids into
 * navigation, and checks subscriptions with the server. A new purchase from the fragment and the
 * restore button both end in checkSubscribe. That method sends a signed request, and on an active
 * result it saves the status and sets a new root screen. Work runs in coroutines on the Main
 * dispatcher.
 */
package com.elnotec.android.presentation.ui.fragments.menu

import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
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
class MenuPresenter @Inject constructor(
    private val router: Router,
    private val prefs: Prefs,
    private val checkSubscribeUseCase: CheckSubscribeUseCase
)
    : BasePresenter<MenuView>(router) {

    companion object {
        const val TAG = "MenuPresenter"
    }

    fun onViewCreated() {
        viewState.changeVisibilityForPremium(prefs.isSubscriptionActive())
    }

    /**
     * Ids not listed here fall through with no action.
     */
    fun onClick(id: Int) {
        when (id) {
            R.id.iv_close -> viewState.onCloseButtonPressed()
            R.id.rl_buy_premium -> {
                val bundle = Bundle()
                bundle.putBoolean("close_premium", false)
                replaceScreen("screen_premium", bundle)
            }
            R.id.rl_maps -> replaceScreen("screen_map")
            R.id.rl_locations -> replaceScreen("screen_locations")
            R.id.rl_settings -> replaceScreen("screen_settings")
            R.id.tv_privacy_policy -> navigateToScreen("privacy_policy")
            R.id.tv_rate_us -> viewState.onRateUsPressed()
        }
    }

    /**
     * Looks at subscriptions cached by the billing client; an empty list shows a message,
     * otherwise the first purchase is checked.
     */
    fun onRestoreBtnPressed(billingClient: BillingClient) = GlobalScope.launch(Dispatchers.Main) {
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchases = purchasesResult.purchasesList
        if (purchases.size == 0) {
            router.showSystemMessage(App.applicationContext().getString(R.string.you_do_not_hav_subs))
        } else {
            val productId = purchases[0].sku
            val purchaseToken = purchases[0].purchaseToken
            checkSubscribe(productId, purchaseToken)
        }
    }

    /**
     * Builds the request from the device id, the params made from productId and token, the stored
     * auth token as a Bearer header, and a sign computed over the same params object.
     */
    fun checkSubscribe(productId: String, token: String) = GlobalScope.launch(Dispatchers.Main) {
        try {
            val checkSubscribeParams = getCheckSubscribeParams(productId, token)
            val request = CheckSubscribeUseCase.Request(
                getDeviceId(),
                checkSubscribeParams,
                "Bearer " + prefs.getAuthToken(),
                generateSign(checkSubscribeParams)
            )
            val response = checkSubscribeUseCase.check(request)
            // Both must hold: a response with code 0 but isActive false still shows the server
            // message instead.
            if (response.code == 0 && response.data.isActive) {
                prefs.setSubscriptionStatus(response.data.isActive)
                // After success the map becomes the root if the location permission screen was
                // already shown, otherwise the permission screen does.
                if (prefs.isLocationPermissionScreenShown(false))
                    newRootScreen("screen_map")
                else newRootScreen("screen_location_permission")
            } else {
                router.showSystemMessage(response.message)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }
}
