/*
 * Launches HostActivity against the replacement servers and checks which first screen the launch
 * chain picks from the stored prefs. A first launch leads to the new onboarding, after which an
 * auth token is stored and no subscription is active. Later launches show the premium offer every
 * third time. A launch from an app link also shows the offer, with its presenter's yearly product
 * and title.
 */
package com.elnotec.android.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.elnotec.android.AppTest
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.idleMainUntil
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Jobs 1 and 3: the launch chain and the first screen it chooses; a launch from an app link. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * These are the same prefs the app reads, so flags set here steer the next launch.
     */
    private val prefs = PrefsImpl(RuntimeEnvironment.getApplication())

    @Test
    fun firstLaunchGoesThroughTheBackendToTheNewOnboarding() {
        launch().awaitScreen<OnBoardingNewFragment>()
        assertTrue(prefs.getAuthToken().isNotEmpty())
        assertFalse(prefs.isSubscriptionActive())
    }

    @Test
    fun laterLaunchesOfferPremiumEveryThirdTime() {
        // Marking onboarding and the location-permission screen as seen skips both, so the launch
        // can only end on the premium offer or the map.
        prefs.setOnBoardingScreenShow(true)
        prefs.setLocationPermissionScreenShow(true)
        launch().awaitScreen<PremiumAfterLaunchFragment>()
        // After this reset the test expects two launches to the map and then the offer again on
        // the third.
        prefs.resetSubscriptionCancelLimit()
        launch().awaitScreen<MapFragment>()
        launch().awaitScreen<MapFragment>()
        launch().awaitScreen<PremiumAfterLaunchFragment>()
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun anAppLinkLaunchGetsTheDeepLinkOffer() {
        prefs.setOnBoardingScreenShow(true)
        // The target_url bundle under al_applink_data makes the launch an app link, which
        // isDeepLink must then report.
        val link = Bundle().apply { putString("target_url", "https://offer.example/premium") }
        val offer = launch(Intent(Intent.ACTION_VIEW).putExtra("al_applink_data", link)).awaitScreen<PremiumAfterLaunchFragment>()
        assertTrue(prefs.isDeepLink())
        // The product id is set only after the screen appears, so the test waits for it before
        // comparing.
        idleMainUntil { offer.presenter.mainProductId.isNotEmpty() }
        assertEquals("weather_radar_premium_year", offer.presenter.mainProductId)
        // The en-rUS qualifier fixes the locale, so the English title can be compared as text.
        assertEquals("Your premium offer", offer.view!!.findViewById<TextView>(R.id.title_main).text.toString())
    }
}
