/*
 * Drives the host activity's startup flow: a client version check, then token creation, then a
 * subscription check that picks the first screen. Each network step runs as a coroutine on the
 * main dispatcher, and any exception is only logged, so the flow stops at that step with no view
 * update. createToken stores the auth token in Prefs, and checkSubscription reads it from there.
 * configData is set from the activity and decides between the new and old onboarding and premium
 * screens. View commands go through viewState, and navigation goes through the base presenter's
 * screen methods.
 */
package com.elnotec.android.presentation.ui.activity

import android.os.Bundle
import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.usecase.CreateTokenUseCase
import com.elnotec.android.domain.usecase.GetClientVersionUseCase
import com.elnotec.android.domain.usecase.SubscriptionStatusUseCase
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.utils.generateSign
import com.elnotec.android.presentation.ui.utils.getApplicationPackageName
import com.elnotec.android.presentation.ui.utils.getApplicationVersion
import com.elnotec.android.presentation.ui.utils.getCreateTokenParams
import com.elnotec.android.presentation.ui.utils.getDeviceId

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.terrakok.cicerone.Router

@InjectViewState
class HostActivityPresenter @Inject constructor(
    private val prefs: Prefs,
    private val router: Router,
    private val getClientVersionUseCase: GetClientVersionUseCase,
    private val createTokenUseCase: CreateTokenUseCase,
    private val subscriptionStatusUseCase: SubscriptionStatusUseCase
) : BasePresenter<HostActivityView>(router) {

    /**
     * Null until setRemoteConfigData is called, and while null, controlOnBoardScreen and
     * controlPremiumScreen pick the old screens.
     */
    var configData: String? = null

    /**
     * A required update wins over everything; otherwise a token is created only on a first start,
     * so a restarted activity keeps the stored token. createToken launches its own job, so the
     * returned job can finish before the token exists.
     */
    fun checkClientVersion(isActivityRestarted: Boolean): Job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val deviceId: String = getDeviceId()
            var version = getApplicationVersion()
            val appName = getApplicationPackageName()
            val request = GetClientVersionUseCase.Request(deviceId, version, appName)
            val clientVersion = getClientVersionUseCase.get(request)
            if (clientVersion.isNeedUpdate) {
                viewState.needToUpdate()
            } else if (!isActivityRestarted) {
                createToken()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    fun updateButtonPressed() {
        viewState.openGooglePlay()
    }

    /**
     * The token is saved before initBillingClient, so it is already in Prefs when the view starts
     * billing; a failure at any step leaves the old token and skips billing setup.
     */
    fun createToken(): Job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val params = getCreateTokenParams()
            val deviceId: String = getDeviceId()
            val sign = generateSign(params)
            val request = CreateTokenUseCase.Request(deviceId, params, sign)
            val response = createTokenUseCase.create(request)
            prefs.setAuthToken(response.token)
            viewState.initBillingClient()
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    fun checkSubscription(): Job = GlobalScope.launch(Dispatchers.Main) {
        try {
            // The status request is signed over an empty parameter map
            val params = HashMap<String, String>()
            val deviceId: String = getDeviceId()
            // For example, a stored token abc becomes the string Bearer abc.
            val bearerToken = "Bearer " + prefs.getAuthToken()
            val sign = generateSign(params)
            val request = SubscriptionStatusUseCase.Request(deviceId, bearerToken, sign)
            val response = subscriptionStatusUseCase.check(request)
            // The bundle carries the status only to the onboarding screens; the premium and map
            // paths do not receive it.
            val data = Bundle()
            data.putBoolean("subscription_status", response.isActive)
            // Persisted whether active or not, before any screen is chosen.
            prefs.setSubscriptionStatus(response.isActive)
            if (response.isActive) {
                subscriptionIsActive(data)
            } else {
                subscriptionIsNotActive(data)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Users who have not seen onboarding get it first whatever their status; otherwise they go
     * straight to the main flow.
     */
    fun subscriptionIsActive(data: Bundle) {
        if (!prefs.isOnBoardingScreenShown(false)) {
            controlOnBoardScreen(data)
        } else {
            accessGrantToMainFunctionality()
        }
    }

    fun subscriptionIsNotActive(data: Bundle) {
        if (!prefs.isOnBoardingScreenShown(false)) {
            controlOnBoardScreen(data)
        } else {
            // Subscription is not active
            if (prefs.isSubscriptionCancelLimit()) {
                // Cancel limit reached, only the premium screen is offered
                val bundle = Bundle()
                bundle.putBoolean("close_premium", true)
                controlPremiumScreen(bundle)
            } else {
                // Below the limit: grant access and record this use
                accessGrantToMainFunctionality()
                // Recorded after access is granted, so each pass through this branch counts once
                // toward the limit.
                prefs.setSubscriptionCancelLimit()
            }
        }
    }

    /**
     * The map comes only after the location permission screen has been shown; otherwise that
     * screen comes first.
     */
    private fun accessGrantToMainFunctionality() {
        if (prefs.isLocationPermissionScreenShown(false)) {
            newRootScreen("screen_map")
        } else {
            replaceScreen("screen_location_permission")
        }
    }

    fun setRemoteConfigData(data: String) {
        configData = data
    }

    private fun controlOnBoardScreen(data: Bundle) {
        // The match is case-sensitive, so a value differing only in letter case selects the old
        // screen.
        if (configData != null && configData.equals(HostActivity.FIREBASE_REMOTE_CONFIG_VALUE, ignoreCase = false)) {
            replaceScreen("screen_on_boarding_new", data)
        } else {
            replaceScreen("screen_on_boarding_old", data)
        }
    }

    private fun controlPremiumScreen(bundle: Bundle) {
        // Same rule as controlOnBoardScreen, applied to the premium screen variants.
        if (configData != null && configData.equals(HostActivity.FIREBASE_REMOTE_CONFIG_VALUE, ignoreCase = false)) {
            replaceScreen("screen_premium_on_boarding_new", bundle)
        } else {
            replaceScreen("screen_premium_on_boarding_old", bundle)
        }
    }

    /**
     * Only records the deep link flag in Prefs; no navigation happens here.
     */
    fun setDeepLink() {
        prefs.setDeepLink()
    }

    companion object {
        const val TAG = "HostActivityPresenter"
    }
}
