/*
 * Drives the locations screen as a user would. The screen is opened from the map's menu. Each
 * favourite is added by answering the place-search activity that the add action starts. Rows are
 * deleted with trash and undo, opened on the map, or reordered by a long-press drag. Helpers read
 * the city names from the RecyclerView's attached rows and move the main looper's clock forward so
 * that delayed work and long-press timeouts run. The tests check the two-favourite limit without a
 * subscription, that a fresh view gets no navigation replayed, and that a dragged order is stored
 * and shown again on a later visit.
 */
package com.elnotec.android.presentation.locations

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.elnotec.android.AppTest
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.data.repository.DbRepositoryImpl
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.usecase.interactor.GetAllFavoriteLocationsInteractor
import com.elnotec.android.idleMainUntil
import com.elnotec.android.onMain
import com.elnotec.android.recordingView
import com.elnotec.android.presentation.menu.launchToMap
import com.elnotec.android.presentation.menu.openMenu
import com.elnotec.android.presentation.menu.tapToolbarAction
import com.elnotec.android.presentation.ui.activity.HostActivity
import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment
import com.elnotec.android.presentation.ui.fragments.locations.LocationsView
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.map.MapInterface
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 25: favourites on the locations screen. */
@RunWith(RobolectricTestRunner::class)
class LocationsTest : AppTest() {

    /**
     * These coordinates already have three decimals, so the stored favourites compare equal to
     * them exactly.
     */
    private val berlin = LatLng(52.52, 13.405)
    private val paris = LatLng(48.857, 2.352)

    private fun openLocations(activity: HostActivity): LocationsFragment {
        openMenu(activity).findViewById<View>(R.id.rl_locations).performClick()
        // The type parameter is inferred from the return type, so the wait lasts until the
        // container holds a LocationsFragment.
        return activity.awaitScreen()
    }

    private val LocationsFragment.list get() = requireView().findViewById<RecyclerView>(R.id.rv_places)

    /**
     * Reads only the rows the RecyclerView has attached, which is every row while the list fits on
     * the screen.
     */
    private fun LocationsFragment.cities() =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_city).text.toString() }

    /** Adds a place as the user does: the add action starts the place search, which answers with the place picked. */
    private fun LocationsFragment.add(place: LatLng, cities: List<String>) {
        requireView().tapToolbarAction(R.id.action_add)
        // The add action must start the search for a result. The shadow hands back that request,
        // and the test then answers it with RESULT_OK and the picked place.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlaceAutocomplete.ACTION_PICK_PLACE, search.intent.action)
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, PlaceAutocomplete.resultIntent(place))
        // Waits until the list shows exactly the expected cities in order, once the place has been
        // saved.
        idleMainUntil { cities() == cities }
    }

    /** The locations screen, with Berlin and then Paris added through the place search. */
    private fun openLocationsWithBerlinAndParis(activity: HostActivity): LocationsFragment =
        openLocations(activity).apply {
            add(berlin, listOf("Berlin"))
            add(paris, listOf("Berlin", "Paris"))
        }

    /**
     * Moves the paused main looper's clock forward, running everything posted with a delay up to
     * that time.
     */
    private fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    @Test
    fun favouritesAreAddedThroughThePlaceSearchRemovedWithUndoAndOpenTheMapThere() {
        val activity = launchToMap()
        val locations = openLocationsWithBerlinAndParis(activity)

        // The trash sits under the row, where a swipe uncovers it; cancel is the undo.
        val row = locations.list.getChildAt(1)
        // Trash followed by cancel must keep both rows, even after the three seconds in which a
        // removal could run.
        row.findViewById<View>(R.id.iv_trash).performClick()
        row.findViewById<View>(R.id.tv_cancel).performClick()
        idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("Berlin", "Paris"), locations.cities())
        // This second trash has no cancel, so once the delay has passed only Berlin may remain.
        row.findViewById<View>(R.id.iv_trash).performClick()
        idleFor(Duration.ofSeconds(3))
        idleMainUntil { locations.cities() == listOf("Berlin") }

        MapInterface.lat = 0.0 // the page's position is static, shared with earlier tests
        locations.list.getChildAt(0).findViewById<View>(R.id.rl_general).performClick()
        // Tapping the row must switch to the map and set the page's static position to that
        // favourite.
        idleMainUntil { activity.screen is MapFragment && MapInterface.lat == berlin.latitude }
        assertEquals(berlin.longitude, MapInterface.lon, 0.0)
    }

    @Test
    fun withoutSubscriptionAThirdFavouriteOpensPremiumInsteadOfTheSearch() {
        val activity = launchToMap()
        val locations = openLocationsWithBerlinAndParis(activity)
        locations.requireView().tapToolbarAction(R.id.action_add)
        activity.awaitScreen<PremiumFragment>()
        // A null request shows that the place search was never started for the third favourite.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // The list shown after the phone turns opens neither the search nor the offer again.
        val calls = mutableListOf<String>()
        locations.presenter.attachView(recordingView<LocationsView>(calls))
        // Kotlin's minus removes every occurrence of the two list commands. Any other replayed
        // command, such as reopening the search or the offer, is left over and fails the check.
        assertEquals(emptyList<String>(), calls - listOf("initAdapter", "updateAdapter"))
    }

    /** Long-presses the first row and drags it down just past the second one, as a finger does. */
    private fun RecyclerView.dragFirstRowDown() {
        val first = getChildAt(0)
        val x = first.left + first.width / 2f
        var y = first.top + first.height / 2f
        // Each step is a tenth of the gap between the two rows' bottoms plus 10 px, so ten moves
        // end just past the second row. For rows 100 px high this is (200 - 100 + 10) / 10 = 11 px
        // per move.
        val step = (getChildAt(1).bottom - first.bottom + 10) / 10f
        val down = SystemClock.uptimeMillis()
        // Every event shares the same down time, so the view sees one gesture, and each send reads
        // the current y.
        fun send(action: Int) = dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN)
        // The finger is held past the long-press timeout, so the drag starts before the first
        // move.
        idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500L))
        repeat(10) {
            y += step
            send(MotionEvent.ACTION_MOVE)
            // A short idle after each move lets the drag handling run before the next event.
            idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_UP)
    }

    @Test
    fun draggedOrderIsStoredAndKeptOnTheNextVisit() {
        val activity = launchToMap()
        val locations = openLocationsWithBerlinAndParis(activity)
        locations.list.dragFirstRowDown()
        // The drag must swap the two rows on the screen.
        idleMainUntil { locations.cities() == listOf("Paris", "Berlin") }

        // Reads the order back through the interactor on fresh repositories, so the stored order
        // is checked, not just the adapter's order.
        val stored = onMain { GetAllFavoriteLocationsInteractor(DbRepositoryImpl(activity), PrefsImpl(activity)).get().list }
        assertEquals(listOf(FavoriteLocation(48.857, 2.352), FavoriteLocation(52.52, 13.405)), stored)
        // Closing and reopening the screen builds a new fragment, so the order it shows must come
        // from storage.
        locations.requireView().tapToolbarAction(R.id.action_close)
        activity.awaitScreen<MapFragment>()
        val again = openLocations(activity)
        idleMainUntil { again.cities() == listOf("Paris", "Berlin") }
    }
}
