/*
 * Top-level helpers shared by the menu tests, followed by Robolectric tests of the menu opened
 * over the map. launchToMap writes the onboarding, permission and subscription-limit prefs before
 * launching and waits for the map. openMenu then taps the map's toolbar action through
 * tapToolbarAction, which waits because a screen adds its toolbar items only after it is shown.
 * The tests move between screens by tapping views and then wait on activity.screen or awaitScreen,
 * since navigation completes later on the main looper.
 */
package com.elnotec.android.presentation.menu

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import com.elnotec.android.AppTest
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.idleMainUntil
import com.elnotec.android.recordingView
import com.elnotec.android.presentation.ui.activity.HostActivity
import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.menu.MenuFragment
import com.elnotec.android.presentation.ui.fragments.menu.MenuView
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import com.elnotec.android.presentation.ui.fragments.privacy.PrivacyPolicyFragment
import com.elnotec.android.presentation.ui.fragments.settings.SettingsFragment
import com.elnotec.android.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Launches the app onto the map: onboarding and permission seen, no premium offer due. */
fun AppTest.launchToMap(): HostActivity {
    // The prefs are written before launch(), and the map is awaited before the activity is
    // returned.
    PrefsImpl(RuntimeEnvironment.getApplication()).run {
        setOnBoardingScreenShow(true)
        setLocationPermissionScreenShow(true)
        resetSubscriptionCancelLimit()
    }
    return launch().also { it.awaitScreen<MapFragment>() }
}

/** Taps an action of a screen's toolbar once the screen has put it there. */
fun View.tapToolbarAction(id: Int) {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    // The action is looked up again on each pass until the screen's menu holds it;
    // performIdentifierAction then runs it as a tap would, with no flags.
    idleMainUntil { toolbar.menu.findItem(id) != null }
    toolbar.menu.performIdentifierAction(id, 0)
}

/** Opens the menu with the map's toolbar icon. */
fun AppTest.openMenu(activity: HostActivity): View {
    activity.awaitScreen<MapFragment>().requireView().tapToolbarAction(R.id.action_menu)
    return activity.awaitScreen<MenuFragment>().requireView()
}

/** The row of a list that shows the text, once the list has laid it out. */
fun RecyclerView.awaitRow(text: String): View {
    var row: View? = null
    idleMainUntil {
        // Only children that are laid out now are searched, so a row scrolled off screen is never
        // found and the wait goes on.
        row = (0 until childCount).map { getChildAt(it) }.firstOrNull { text in visibleTexts(it) }
        row != null
    }
    return row!!
}

/** Jobs 19, 20, 21 and 26: the menu over the map. */
@RunWith(RobolectricTestRunner::class)
class MenuTest : AppTest() {

    @Test
    fun menuRowsOpenTheirScreensAndCloseGoesBackToTheMap() {
        // Each row opens a fresh menu, since back must return to the map that openMenu awaits. The
        // map's keys keep their insertion order.
        val activity = launchToMap()
        mapOf(
            R.id.rl_buy_premium to PremiumFragment::class.java,
            R.id.rl_locations to LocationsFragment::class.java,
            R.id.rl_settings to SettingsFragment::class.java
        ).forEach { (row, screen) ->
            openMenu(activity).findViewById<View>(row).performClick()
            idleMainUntil { screen.isInstance(activity.screen) }
            activity.onBackPressed()
        }
        // The privacy policy opens over the menu, and back returns to the menu.
        val map = activity.screen
        openMenu(activity).findViewById<View>(R.id.tv_privacy_policy).performClick()
        activity.awaitScreen<PrivacyPolicyFragment>()
        activity.onBackPressed()
        activity.awaitScreen<MenuFragment>().requireView().findViewById<View>(R.id.rl_maps).performClick()
        idleMainUntil { activity.screen is MapFragment && activity.screen != map }
        // Closing the menu must end on a map screen.
        openMenu(activity).findViewById<View>(R.id.iv_close).performClick()
        idleMainUntil { activity.screen is MapFragment }
    }

    @Test
    fun rateUsOpensTheStoreListingOrElseItsWebPage() {
        val activity = launchToMap()
        val menu = openMenu(activity)
        menu.findViewById<View>(R.id.tv_rate_us).performClick()
        // The first tap must start a view intent with the market scheme.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)

        // No store app, only a browser: the same listing opens as a web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val browser = ComponentName("test.browser", "test.browser.Browser")
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        menu.findViewById<View>(R.id.tv_rate_us).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("https", web.data!!.scheme)
        assertEquals(store.data!!.getQueryParameter("id"), web.data!!.getQueryParameter("id"))

        // The menu shown after the phone turns does not open the listing again.
        val calls = mutableListOf<String>()
        // A view attached to the same menu presenter, as after a rotation, must not receive
        // onRateUsPressed.
        activity.awaitScreen<MenuFragment>().presenter.attachView(recordingView<MenuView>(calls))
        assertFalse("onRateUsPressed" in calls)
    }

    @Test
    fun restoreWithNothingOwnedSaysThereIsNoSubscription() {
        val activity = launchToMap()
        openMenu(activity).findViewById<View>(R.id.tv_restore_purchases).performClick()
        // Restore is answered by a toast, which is awaited since it comes later; no subscription
        // becomes active and the menu stays on screen.
        idleMainUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.you_do_not_hav_subs) }
        assertFalse(PrefsImpl(activity).isSubscriptionActive())
        assertTrue(activity.screen is MenuFragment)
    }

    @Test
    fun privacyPolicyLoadsThePolicyPage() {
        val activity = launchToMap()
        openMenu(activity).findViewById<View>(R.id.tv_privacy_policy).performClick()
        val page = activity.awaitScreen<PrivacyPolicyFragment>().requireView().findViewById<WebView>(R.id.wv_privacy_policy)
        assertEquals("https://privacy-policy.example/privacy-policy", shadowOf(page).lastLoadedUrl)
        // The policy page must load with JavaScript turned on.
        assertTrue(page.settings.javaScriptEnabled)

        // The page may finish loading after the user has gone back.
        activity.onBackPressed()
        activity.awaitScreen<MenuFragment>()
        // Finishing the page after the user has left it must not throw; the test makes no other
        // check here.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
    }
}
