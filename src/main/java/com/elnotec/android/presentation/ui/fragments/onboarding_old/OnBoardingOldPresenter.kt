/*
 * Drives the old onboarding flow through its view state, then routes the user when it ends.
 * onViewCreated shows step 1, and showNextOnBoardingScreen shows step 2 or 3.
 * onBoardingScreensShown logs an event and marks onboarding as seen. It then chooses the next
 * screen from the subscription status and a cancel-limit flag in Prefs.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_old

import android.os.Bundle

import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.presentation.ui.base.BasePresenter

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class OnBoardingOldPresenter @Inject constructor(private val prefs: Prefs, private val router: Router) : BasePresenter<OnBoardingOldView>(router) {

    companion object {
        const val TAG = "OnBoardingPresenter"
    }

    fun onViewCreated() {
        // The layout is switched before the initUI call because that call looks up the button
        // inside the new layout.
        viewState.changeOnBoardingLayout(1)
        viewState.setStatusBarGradient(R.drawable.grd_onboarding_1)
        viewState.initUIOfFirstOnBoarding()
    }

    fun showNextOnBoardingScreen(position: Int) {
        // Only positions 2 and 3 do anything; any other value is ignored.
        when (position) {
            2 -> {
                viewState.changeOnBoardingLayout(2)
                viewState.setStatusBarGradient(R.drawable.grd_onboarding_2)
                viewState.initUIOfSecondOnBoarding()
            }

            3 -> {
                viewState.changeOnBoardingLayout(3)
                viewState.setStatusBarGradient(R.drawable.grd_onboarding_3)
                viewState.initUIOfThirdOnBoarding()
            }
        }
    }

    fun onBoardingScreensShown(isSubscriptionActive: Boolean) {
        Amplitude.getInstance().logEvent("onboarding_read")
        prefs.setOnBoardingScreenShow(true)
        // This passes a color resource, not a drawable, to reset the status bar.
        viewState.setStatusBarGradient(R.color.colorPrimary)

        // Example: with no active subscription, the first completion goes to the main screens and
        // sets the limit flag. A later completion finds the flag set and opens the premium screen
        // with close_premium set to true.
        when {
            isSubscriptionActive -> accessGrantToMainFunctionality()

            prefs.isSubscriptionCancelLimit() -> {
                val bundle = Bundle()
                bundle.putBoolean("close_premium", true)
                replaceScreen("screen_premium_on_boarding_old", bundle)
            }

            else -> {
                accessGrantToMainFunctionality()
                prefs.setSubscriptionCancelLimit()
            }
        }
    }

    private fun accessGrantToMainFunctionality() {
        // If the location-permission screen has been shown, the map becomes the new root.
        // Otherwise the permission screen replaces onboarding.
        if (prefs.isLocationPermissionScreenShown(false))
            newRootScreen("screen_map")
        else
            replaceScreen("screen_location_permission")
    }
}
