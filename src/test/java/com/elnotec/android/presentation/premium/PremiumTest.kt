/*
 * Robolectric tests of the premium screens in the en-US locale unless a test sets another. Most
 * tests set PrefsImpl flags so the launch shows a premium offer, then drive the offer with click
 * and text. swipeToFirstOffer, settle and toasts advance the main looper's clock until the views
 * reach the state being checked. One test builds a PremiumPresenter by hand, with a fixed
 * configuration and a recording view, to check how the product count chooses the next step.
 * TestPurchases holds purchases granted by a test and is cleared after each one.
 */
package com.elnotec.android.presentation.premium

import android.os.Bundle
import android.os.Looper
import com.android.billingclient.api.TestPurchases
import com.elnotec.android.AppTest
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.domain.entity.snt.ClientConfiguration
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase
import com.elnotec.android.idleMainUntil
import com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.menu.MenuFragment
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import com.elnotec.android.presentation.ui.fragments.premium.PremiumPresenter
import com.elnotec.android.presentation.ui.fragments.premium.PremiumView
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingFragment
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment
import com.elnotec.android.presentation.ui.fragments.privacy.PrivacyPolicyFragment
import com.elnotec.android.onMain
import com.google.gson.Gson
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.terrakok.cicerone.Router
import java.time.Duration

/** Jobs 27 to 31: the premium screens, their offers pagers and the purchase check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class PremiumTest : AppTest() {

    /**
     * Reads and writes the same preferences the screens use.
     */
    private val prefs = PrefsImpl(RuntimeEnvironment.getApplication())

    /**
     * Clears any purchase a test granted so it cannot reach the next test.
     */
    @After
    fun unpaid() = TestPurchases.clear()

    /** Past onboarding with a fresh cancel counter: the launch offers premium first. */
    private fun premiumDue(permissionShown: Boolean = false) {
        // Marks onboarding shown; permissionShown decides whether the permission screen or the map
        // comes after the offer.
        prefs.setOnBoardingScreenShow(true)
        prefs.setLocationPermissionScreenShow(permissionShown)
    }

    /** Swipes the pager to the first offer, letting the clock run so the scroll settles. */
    private fun swipeToFirstOffer(pager: RecyclerViewPager, settled: () -> Boolean) {
        // Waits until the adapter exists and holds its three offers; scrolling before that would
        // have nothing to reach.
        idleMainUntil { pager.adapter?.itemCount == 3 }
        pager.smoothScrollToPosition(0)
        // Each pass moves the main looper 20 ms of fake time so the smooth scroll advances, and
        // the loop stops once the caller's predicate holds.
        idleMainUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); settled() }
    }

    /** Lets the billing stand-in's answer and whatever follows it run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Toast counts add up over a whole test, so a second toast is awaited with count 2. The text
     * returned is that of the latest toast.
     */
    private fun toasts(count: Int): String {
        idleMainUntil { ShadowToast.shownToastCount() == count }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun premiumFromTheMenuContinuesToTheOffersPagerWhereBuyingEndsInNoPurchase() {
        // The permission screen is marked shown, so the launch skips the offer and lands on the
        // map.
        premiumDue(permissionShown = true)
        prefs.resetSubscriptionCancelLimit()
        val activity = launch()
        activity.awaitScreen<MapFragment>()
        // Opens the menu through the toolbar action.
        shadowOf(activity).clickMenuItem(R.id.action_menu)
        activity.awaitScreen<MenuFragment>().click(R.id.rl_buy_premium)
        activity.awaitScreen<PremiumFragment>().click(R.id.btn_continue)
        val offers = activity.awaitScreen<BillingFragment>()
        // The first offer shows "Start free trial", which tells the scroll has settled on it.
        swipeToFirstOffer(offers.view!!.findViewById(R.id.rv_offers)) { offers.text(R.id.tv_text) == "Start free trial" }
        offers.click(R.id.btn_buy)
        settle()
        // With no purchase granted, buying leaves the pager open, shows no toast and activates
        // nothing.
        assertTrue(activity.screen is BillingFragment)
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(prefs.isSubscriptionActive())
    }

    @Test
    fun oneProductGoesStraightToBillingSeveralToTheOffersPager() {
        // The two lists record which branch the presenter took.
        val launched = mutableListOf<String>()
        val pagers = mutableListOf<Bundle>()
        val view = object : PremiumView {
            override fun launchBilling(skuId: String) { launched += skuId }
            override fun showBillingScreen(bundle: Bundle) { pagers += bundle }
            override fun setDefaultPlanPrice(offers: ArrayList<String>) {}
        }
        // Each call builds a fresh presenter but reports to the same view, so the lists add up
        // over the calls.
        fun startNow(vararg products: String) {
            // Turns the products into a JSON array. For example, ("a", "b") gives
            // {"configuration":{"purchaseProductIdList":["a","b"]}}.
            val configuration = Gson().fromJson("""{"configuration":{"purchaseProductIdList":${Gson().toJson(products)}}}""", ClientConfiguration::class.java)
            val presenter = PremiumPresenter(prefs, Router(), object : GetClientConfigurationUseCase {
                override suspend fun get(request: GetClientConfigurationUseCase.Request) = configuration
            }, object : CheckSubscribeUseCase {
                // check throws if it is called.
                override suspend fun check(request: CheckSubscribeUseCase.Request) = throw UnsupportedOperationException()
            })
            presenter.attachView(view)
            // onStartNowBtnPressed returns a Job, which is joined on the main thread so the view
            // calls have happened before the asserts.
            onMain { presenter.onStartNowBtnPressed().join() }
        }
        startNow("weather_radar_premium_month")
        // A single product is launched directly.
        assertEquals(listOf("weather_radar_premium_month"), launched)
        startNow("weather_radar_premium_week", "weather_radar_premium_year")
        // With two products, nothing more is launched; one bundle goes to the pager, carrying both
        // ids under "products_sku_ids_list".
        assertEquals(1, launched.size)
        assertEquals(listOf("weather_radar_premium_week", "weather_radar_premium_year"), pagers.single().getStringArrayList("products_sku_ids_list"))
    }

    @Test
    fun premiumAfterLaunchShowsTheCountrysLabelsBuysNothingAndSkipResetsTheCounter() {
        premiumDue()
        val activity = launch()
        val offer = activity.awaitScreen<PremiumAfterLaunchFragment>()
        // Labels arrive after the screen appears, so the test waits for the title before reading
        // anything.
        idleMainUntil { offer.text(R.id.title_main) == "Go premium" }
        assertEquals("Start free trial", offer.text(R.id.title_main_buy_btn))
        assertEquals("weather_radar_premium_week", offer.presenter.mainProductId)
        offer.click(R.id.title_main_buy_btn)
        settle()
        assertFalse(prefs.isSubscriptionActive())
        // Choosing the free version leads on to the permission screen, because premiumDue left
        // that screen unshown.
        offer.click(R.id.free_version)
        activity.awaitScreen<LocationPermissionFragment>()
        assertFalse(prefs.isSubscriptionCancelLimit())
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun russiaGetsItsOwnLabelsInRussian() {
        premiumDue()
        val offer = launch().awaitScreen<PremiumAfterLaunchFragment>()
        // Waits until the presenter has picked its main product.
        idleMainUntil { offer.presenter.mainProductId.isNotEmpty() }
        assertEquals("Премиум-радар", offer.text(R.id.title_main))
        // In this locale the main product is the monthly one instead of the weekly one.
        assertEquals("weather_radar_premium_month", offer.presenter.mainProductId)
    }

    @Test
    @Config(qualifiers = "en-rGB")
    fun otherCountriesWithTheDeepLinkFlagGetTheOtherDeepLinkLabels() {
        premiumDue()
        // Sets the deep-link flag that, for this country, picks the deep-link labels.
        prefs.setDeepLink()
        val offer = launch().awaitScreen<PremiumAfterLaunchFragment>()
        idleMainUntil { offer.presenter.mainProductId.isNotEmpty() }
        assertEquals("Try every layer free for three days", offer.text(R.id.sub_title_main))
        assertEquals("weather_radar_premium_week", offer.presenter.mainProductId)
    }

    @Test
    fun premiumOnBoardingShowsTheWeeklyPriceRestoresNothingAndSkips() {
        premiumDue()
        // "classic" shows the premium onboarding offer instead of the after-launch offer.
        val activity = launchWithRemoteValue("classic")
        val offer = activity.awaitScreen<PremiumOnBoardingFragment>()
        // The weekly price comes in later, so the test waits for the finished text.
        idleMainUntil { offer.text(R.id.tv_default_plan) == "Premium for $1.99" }
        offer.click(R.id.tv_restore)
        assertEquals("You have no subscription to restore", toasts(1))
        offer.click(R.id.tv_privacy_policy)
        activity.awaitScreen<PrivacyPolicyFragment>()
        // Back from the privacy policy returns to the same offer.
        activity.onBackPressed()
        activity.awaitScreen<PremiumOnBoardingFragment>().click(R.id.tv_skip_subscription)
        activity.awaitScreen<LocationPermissionFragment>()
        assertFalse(prefs.isSubscriptionCancelLimit())
    }

    @Test
    fun offersPagerOnBoardingTellsEachPlanAndBuysNothing() {
        premiumDue()
        val activity = launchWithRemoteValue("classic")
        activity.awaitScreen<PremiumOnBoardingFragment>().click(R.id.btn_start_now)
        val offers = activity.awaitScreen<BillingOnBoardingFragment>()
        // The pager's first plan is the one with the three-day trial.
        swipeToFirstOffer(offers.view!!.findViewById(R.id.rv_offers)) { offers.text(R.id.btn_premium) == "3 days free" }
        assertEquals("$1.99 per week after a 3-day free trial", offers.text(R.id.tv_default_plan))
        assertEquals("Start free trial", offers.text(R.id.tv_text))
        offers.click(R.id.btn_buy)
        settle()
        assertTrue(activity.screen is BillingOnBoardingFragment)
        assertFalse(prefs.isSubscriptionActive())
    }

    @Test
    fun aPaidSubscriptionIsRefusedByTheServerWhetherBoughtOrRestored() {
        // The store now holds a weekly purchase, so buying and restoring both reach the
        // verification step.
        TestPurchases.grant("weather_radar_premium_week")
        premiumDue()
        val offer = launch().awaitScreen<PremiumAfterLaunchFragment>()
        idleMainUntil { offer.presenter.mainProductId.isNotEmpty() }
        offer.click(R.id.title_main_buy_btn)
        val refused = "The purchase could not be verified: no active subscription was found for weather_radar_premium_week"
        // The first toast comes from buying.
        assertEquals(refused, toasts(1))
        offer.click(R.id.tv_restore)
        // Restoring shows the same refusal as a second toast, and the subscription stays inactive.
        assertEquals(refused, toasts(2))
        assertFalse(prefs.isSubscriptionActive())
    }
}
