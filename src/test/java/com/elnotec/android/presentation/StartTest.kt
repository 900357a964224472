package com.elnotec.android.presentation

import com.elnotec.android.AppTest
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.idleMainUntil
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 1: the launch chain and the first screen it chooses. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private val prefs = PrefsImpl(RuntimeEnvironment.getApplication())

    @Test
    fun firstLaunchGoesThroughTheBackendToTheNewOnboarding() {
        launch().awaitScreen<OnBoardingNewFragment>()
        assertTrue(prefs.getAuthToken().isNotEmpty())
        assertFalse(prefs.isSubscriptionActive())
    }

    @Test
    fun laterLaunchesOfferPremiumEveryThirdTime() {
        prefs.setOnBoardingScreenShow(true)
        prefs.setLocationPermissionScreenShow(true)
        launch().awaitScreen<PremiumAfterLaunchFragment>()
        prefs.resetSubscriptionCancelLimit()
        launch().awaitScreen<MapFragment>()
        launch().awaitScreen<MapFragment>()
        launch().awaitScreen<PremiumAfterLaunchFragment>()
    }
}
