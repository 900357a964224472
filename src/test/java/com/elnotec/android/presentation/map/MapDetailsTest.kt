/*
 * Robolectric tests that open the details of a place from the map and act on them, building on
 * MapTest.openMap, which must run first because it sets the activity these helpers read. Each test
 * reaches a details list through awaitDetails, which polls the fragment managers until a fully
 * built list for the expected city is shown. The back helper pops to the same map fragment, so the
 * next tap starts from it. Favourites saved before openMap become bar cards after the device's
 * place, and the pager opens on the same index as the card that was tapped.
 */
package com.elnotec.android.presentation.map

import android.support.v7.widget.RecyclerView
import android.view.View
import com.elnotec.android.idleMainUntil
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment
import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import kotlinx.android.synthetic.main.adapter_7days_item.view.ll_content
import kotlinx.android.synthetic.main.adapter_7days_item.view.rl_content_7
import kotlinx.android.synthetic.main.adapter_7days_item.view.rv_content_24
import kotlinx.android.synthetic.main.adapter_7days_item.view.vg_stats_7
import kotlinx.android.synthetic.main.adapter_weather_toolbar.view.iv_favorite
import kotlinx.android.synthetic.main.adapter_weather_toolbar.view.tv_city
import kotlinx.android.synthetic.main.fragment_map_details.view.vp_places
import kotlinx.android.synthetic.main.fragment_single_details.view.progress_bar
import kotlinx.android.synthetic.main.fragment_single_details.view.rv_content
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 11 to 13: place details from the map, a day's hours, favourites and their limit. */
@RunWith(RobolectricTestRunner::class)
class MapDetailsTest : MapTest() {

    /** Overview, current, stats, the ad row of free users, 24 hours, the 7-day title and seven days. */
    private val detailRows = 13

    private val SingleDetailsFragment.rows: RecyclerView get() = view!!.rv_content

    /**
     * Polls until some SingleDetailsFragment has a view, exactly detailRows rows and the expected
     * city in its first row. A list of any other length, such as one without the free users' ad
     * row, is never picked. The progress bar must already be gone when the match is found.
     */
    private fun awaitDetails(city: String): SingleDetailsFragment {
        var shown: SingleDetailsFragment? = null
        idleMainUntil {
            // A pager's pages belong to the details screen's own manager.
            shown = activity.supportFragmentManager.fragments.flatMap { listOf(it) + (if (it.isAdded) it.childFragmentManager.fragments else emptyList()) }
                    .filterIsInstance<SingleDetailsFragment>()
                    .firstOrNull { it.view != null && it.rows.adapter!!.itemCount == detailRows && it.rows.row(0).tv_city.text == city }
            shown != null
        }
        assertEquals(View.GONE, shown!!.view!!.progress_bar.visibility)
        return shown!!
    }

    /**
     * Pops synchronously, then waits for the very same MapFragment instance to be the screen
     * again, so the caller's map, bar and page stay valid for the next step.
     */
    private fun back(map: MapFragment) {
        activity.supportFragmentManager.popBackStackImmediate()
        idleMainUntil { activity.screen == map }
    }

    @Test
    fun detailsOpenFromAPlaceCardAFavouriteMarkerAndAWeatherPopup() {
        // With Paris saved, the bar holds Berlin, the device's place, at 0 and Paris at 1, and
        // each tap must open the pager on that index.
        saveFavourite(PARIS_LAT, PARIS_LNG)
        val map = openMap(placesInBar = 2)

        map.bar.row(0).performClick()
        assertEquals(0, activity.awaitScreen<MapDetailsFragment>().view!!.vp_places.currentItem)
        awaitDetails("Berlin")
        back(map)

        map.page.favCityPopupClicked(1)
        assertEquals(1, activity.awaitScreen<MapDetailsFragment>().view!!.vp_places.currentItem)
        awaitDetails("Paris")
        back(map)

        // A weather popup opens a single details screen directly rather than the pager.
        map.page.popupClicked(true, 50.08, 14.44)
        activity.awaitScreen<SingleDetailsFragment>()
        awaitDetails("Prague")
    }

    @Test
    fun expandingADayShowsItsHours() {
        val map = openMap()
        map.page.popupClicked(true, 50.08, 14.44)
        val details = awaitDetails("Prague")
        // Row 7 is the second day: overview 0, current 1, stats 2, ad 3, hours 4, title 5, days 6
        // to 12. It is scrolled into view and awaited so that row() returns the laid-out holder,
        // not a detached copy bound only for reading.
        details.rows.scrollToPosition(7)
        idleMainUntil { details.rows.findViewHolderForAdapterPosition(7) != null }
        val day = details.rows.row(7)
        day.rl_content_7.performClick()
        // The day's stats show at once on the click, while its hour list appears only later, so
        // that part is awaited before its adapter is checked.
        assertEquals(View.VISIBLE, day.vg_stats_7.visibility)
        idleMainUntil { day.ll_content.visibility == View.VISIBLE }
        assertEquals(true, day.rv_content_24.adapter!!.itemCount > 0)
    }

    @Test
    fun theStarsOfTheBarAndOfTheDetailsToggleFavourites() {
        val map = openMap()
        // Card 0 is Berlin, the device's place; two taps add it and then remove it, and
        // favourites() must match the exact list each time.
        map.bar.row(0).cardStar().performClick()
        idleMainUntil { favourites() == listOf(BERLIN_LAT to BERLIN_LNG) }
        map.bar.row(0).cardStar().performClick()
        idleMainUntil { favourites().isEmpty() }

        map.page.popupClicked(true, 50.08, 14.44)
        val details = awaitDetails("Prague")
        details.rows.row(0).iv_favorite.performClick()
        idleMainUntil { favourites() == listOf(50.08 to 14.44) }
    }

    @Test
    fun withoutSubscriptionATryForAThirdFavouriteOffersPremium() {
        saveFavourite(PARIS_LAT, PARIS_LNG)
        saveFavourite(51.51, -0.13)
        // Three cards: the device's place and the two favourites. Without a subscription, a tap
        // for a third favourite lands on the premium screen and the count stays at two.
        val map = openMap(placesInBar = 3)
        map.page.popupClicked(true, 50.08, 14.44)
        awaitDetails("Prague").rows.row(0).iv_favorite.performClick()
        activity.awaitScreen<PremiumFragment>()
        assertEquals(2, favourites().size)
    }
}
