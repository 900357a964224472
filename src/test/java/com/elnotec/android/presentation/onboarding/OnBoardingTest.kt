/*
 * Robolectric tests that walk the launch flow from onboarding to the map. Each test writes
 * PrefsImpl flags before the launch, which decide the first screen. The test then waits for each
 * screen with awaitScreen, taps its buttons and checks the flags the screens have written. A plain
 * launch shows the new onboarding, and a launch given the remote value "classic" shows the old
 * one. Once onboarding is marked shown, the launch opens the location-permission screen.
 */
package com.elnotec.android.presentation.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import com.elnotec.android.AppTest
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.presentation.premium.click
import com.elnotec.android.presentation.premium.launchWithRemoteValue
import com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment
import com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldFragment
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 4 to 6: both onboarding variants and the location-permission screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest : AppTest() {

    /**
     * Built on the same application the activity runs in, so flags written here are what the
     * screens read, and flags the screens write are what the asserts see.
     */
    private val prefs = PrefsImpl(RuntimeEnvironment.getApplication())

    /**
     * Taps the three next buttons in page order; it is used on both onboarding variants, so both
     * layouts must carry these ids.
     */
    private fun Fragment.readAllPages() {
        click(R.id.btn_next1)
        click(R.id.btn_next2)
        click(R.id.btn_next3)
    }

    @Test
    fun newOnboardingFirstFinishOffersPremium() {
        // No flags are set, so the launch starts at the new onboarding.
        val activity = launch()
        activity.awaitScreen<OnBoardingNewFragment>().readAllPages()
        activity.awaitScreen<PremiumAfterLaunchFragment>()
        assertTrue(prefs.isOnBoardingScreenShown(false))
    }

    @Test
    fun oldOnboardingBelowTheLimitGoesOnToThePermissionScreen() {
        // The counter is cleared first, so the old flow is not diverted and the final check shows
        // that reading the pages left it unset.
        prefs.resetSubscriptionCancelLimit()
        // The remote value "classic" picks the old onboarding instead of the new one.
        val activity = launchWithRemoteValue("classic")
        activity.awaitScreen<OnBoardingOldFragment>().readAllPages()
        activity.awaitScreen<LocationPermissionFragment>()
        assertTrue(prefs.isOnBoardingScreenShown(false))
        assertFalse(prefs.isSubscriptionCancelLimit())
    }

    @Test
    fun allowingLocationRequestsThePermissionThenOpensTheMap() {
        // Onboarding is marked shown, so the launch goes straight to the permission screen.
        prefs.setOnBoardingScreenShow(true)
        prefs.resetSubscriptionCancelLimit()
        val activity = launch()
        activity.awaitScreen<LocationPermissionFragment>().click(R.id.btn_share)
        // The activity shadow records the last requestPermissions call, giving its request code
        // and permission list.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions)
        // The permission is granted before the result is delivered, so a permission check made
        // while handling the result sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The result is delivered by hand, because Robolectric does not answer a permission
        // request by itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        activity.awaitScreen<MapFragment>()
        assertTrue(prefs.isLocationPermissionScreenShown(false))
    }

    @Test
    fun closingThePermissionScreenOpensTheMap() {
        prefs.setOnBoardingScreenShow(true)
        prefs.resetSubscriptionCancelLimit()
        val activity = launch()
        // Closing instead of sharing still has to lead to the map.
        activity.awaitScreen<LocationPermissionFragment>().click(R.id.iv_close)
        activity.awaitScreen<MapFragment>()
    }
}
