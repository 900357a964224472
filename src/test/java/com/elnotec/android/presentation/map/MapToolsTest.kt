/*
 * Robolectric tests of the map's tools: the time player, the resize and my-location buttons, and
 * the layer drop-down. On a timer, the player sends each step's time to the page through
 * setPlayerTime and moves its seek bar. The player checks compare the recorded calls with
 * stepTimes, so they rely on the first step being sent at start and one more per tick. Tests that
 * re-attach a recording view to a fragment's presenter check that a fresh view, as after a
 * rotation, is not sent one-off effects again. The last test drives DropDownAdapter on its own,
 * outside any screen.
 */
package com.elnotec.android.presentation.map

import android.Manifest
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.elnotec.android.R
import com.elnotec.android.domain.enums.WeatherMapType
import com.elnotec.android.idleMainUntil
import com.elnotec.android.recordingView
import com.elnotec.android.presentation.ui.fragments.map.MapView
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar.DropDownAdapter
import com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar.DropDownAdapter.AdapterCheckData
import com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar.DropDownAdapter.CheckType
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment
import com.elnotec.android.presentation.ui.utils.generateSteps
import kotlinx.android.synthetic.main.fragment_map.view.btn_my_location
import kotlinx.android.synthetic.main.fragment_map.view.btn_resize
import kotlinx.android.synthetic.main.fragment_map.view.iv_playback
import kotlinx.android.synthetic.main.fragment_map.view.ll_tools
import kotlinx.android.synthetic.main.fragment_map.view.tv_toolbar_title
import kotlinx.android.synthetic.main.fragment_map.view.w_bottom_places_bar
import kotlinx.android.synthetic.main.fragment_map.view.w_time_player
import kotlinx.android.synthetic.main.view_drop_down_toolbar.view.ll_drop_down
import kotlinx.android.synthetic.main.view_drop_down_toolbar.view.ll_map_type
import kotlinx.android.synthetic.main.view_drop_down_toolbar.view.rv_map_type
import kotlinx.android.synthetic.main.view_time_player.view.rv_steps
import kotlinx.android.synthetic.main.view_time_player.view.seekbar_time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

/** Jobs 15 to 18: the time player, the resize and my-location buttons, the layer drop-down. */
@RunWith(RobolectricTestRunner::class)
class MapToolsTest : MapTest() {

    /** The page times of the player's steps, as setPlayerTime receives them. */
    private val stepTimes = generateSteps().map { SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(it.toString()).time.toString() }

    /** The default loop speed, slow, ticks every 4 s. */
    private val tick = 4000L

    /**
     * Each setPlayerTime call takes one argument; single() throws if a call carried more.
     */
    private fun MapFragment.playerTimes() = calls("setPlayerTime").map { it.single() }

    private fun openPlayer(): MapFragment {
        val map = openMap()
        idleMainUntil { map.view!!.w_time_player.visibility == View.VISIBLE }
        return map
    }

    @Test
    fun thePlayerSendsEachStepToThePageAndWhilePausedTheUserSeeks() {
        val map = openPlayer()
        // One tick after start, the page has had step 0, sent at start, and step 1.
        idleFor(tick)
        assertEquals(stepTimes.take(2), map.playerTimes())

        map.view!!.iv_playback.performClick()
        // While paused, three ticks add nothing, and a seek sends the sought step's time at once.
        // Resuming then sends stepTimes[2], the step after the last one the loop sent, not the one
        // after the seek.
        idleFor(3 * tick)
        assertEquals(2, map.playerTimes().size)
        map.view!!.w_time_player.presenter.onSeekBarChanged(66)
        assertEquals(stepTimes[3], map.playerTimes().last())
        map.view!!.iv_playback.performClick()
        assertEquals(stepTimes[2], map.playerTimes().last())

        // The five steps under the seek bar share its row, a fifth each.
        val steps = map.view!!.w_time_player.rv_steps
        // With five children, each must be steps.width / 5 wide, rounded down by integer division;
        // a child count other than five fails the comparison.
        assertEquals(List(5) { steps.width / 5 }, List(steps.childCount) { steps.getChildAt(it).width })
    }

    @Test
    fun thePlayerLoopsOverItsFiveStepsAndSeekSnapsToTheNearest() {
        val map = openPlayer()
        val player = map.view!!.w_time_player
        val progress = mutableListOf<Int>()
        // Starting half a second in puts every reading between ticks. Progress climbs by 20 per
        // step and wraps from 100 to 20. The times are the five steps and then the first two
        // again: one sent at start plus six ticks, seven in all.
        idleFor(500)
        repeat(6) { idleFor(tick); progress += player.seekbar_time.progress }
        assertEquals(listOf(40, 60, 80, 100, 20, 40), progress)
        assertEquals(stepTimes + stepTimes.take(2), map.playerTimes())

        map.view!!.iv_playback.performClick()
        // While paused, seeking to 40 and then 41 must leave stepTimes[1] and stepTimes[2] as the
        // last two times sent, and the bar must settle on 50 rather than stay at 41.
        player.presenter.onSeekBarChanged(40)
        player.presenter.onSeekBarChanged(41)
        idleFor(500)
        assertEquals(listOf(stepTimes[1], stepTimes[2]), map.playerTimes().takeLast(2))
        assertEquals(50, player.seekbar_time.progress)
    }

    @Test
    fun theResizeButtonHidesAndShowsTheTools() {
        val map = openPlayer()
        val view = map.view!!
        view.btn_resize.performClick()
        // 400 ms lets the slide finish. When hidden, the tools drop by the places bar's height
        // plus 5 px and the player rises by its own height.
        idleFor(400)
        assertEquals(view.w_bottom_places_bar.height + 5f, view.ll_tools.translationY)
        assertEquals(-view.w_time_player.height.toFloat(), view.w_time_player.translationY)
        // The map shown after the phone turns does not slide the views of this one.
        val calls = mutableListOf<String>()
        // A second view attached to the same presenter stands for the screen after a rotation, and
        // slideUp must not be replayed to it.
        map.presenter.attachView(recordingView<MapView>(calls))
        assertFalse("slideUp" in calls)
        view.btn_resize.performClick()
        idleFor(400)
        assertEquals(0f, view.ll_tools.translationY)
        assertEquals(0f, view.w_time_player.translationY)
    }

    @Test
    fun myLocationButtonTellsWhenDetectionIsOffAsksForPermissionElseCentres() {
        val map = openMap()
        // Detection is turned off after the map has opened, so the button has to read the setting
        // at the time of the tap.
        prefs.setDetermineLocation(false)
        map.view!!.btn_my_location.performClick()
        assertEquals(app.getString(R.string.location_determination_is_disabled), ShadowToast.getTextOfLatestToast())

        prefs.setDetermineLocation(true)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        map.view!!.btn_my_location.performClick()
        // With detection on but permission denied, the button asks for fine location through the
        // activity.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The map shown after the phone turns gets neither the toast nor the request again.
        val calls = mutableListOf<String>()
        map.presenter.attachView(recordingView<MapView>(calls))
        assertFalse("showToast" in calls || "requestPermissions" in calls)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The device now reports Paris. One tap must recentre once more, and the first bar card,
        // the device's place, becomes Paris.
        moveDevice(PARIS_LAT, PARIS_LNG)
        val centred = map.urls.count { it == "javascript:locationChanged()" }
        map.view!!.btn_my_location.performClick()
        idleMainUntil { map.bar.row(0).cardCity() == "Paris" }
        assertEquals(PARIS_LAT, map.page.getLatitude(), 0.0)
        assertEquals(centred + 1, map.urls.count { it == "javascript:locationChanged()" })
    }

    @Test
    fun theLayerDropDownSwitchesFreeLayersAndOffersPremiumForLockedOnes() {
        val map = openMap()
        map.view!!.ll_map_type.performClick()
        assertEquals(View.VISIBLE, map.view!!.ll_drop_down.visibility)
        map.view!!.rv_map_type.row(1).performClick() // rain, clouds, storms, temperature, ...
        // Choosing a layer replaces the map fragment, so the new instance is awaited; the choice
        // must be saved and shown on it.
        idleMainUntil { activity.screen !== map }
        val clouds = activity.awaitScreen<MapFragment>()
        assertEquals(WeatherMapType.CLOUDS.value, prefs.getWeatherMapType(-1))
        assertEquals("clouds", clouds.page.getOverlay())
        assertEquals("Clouds map", clouds.view!!.tv_toolbar_title.text.toString())

        clouds.view!!.ll_map_type.performClick()
        // For this free user row 3 is a locked layer: billing opens and the saved layer stays
        // clouds.
        clouds.view!!.rv_map_type.row(3).performClick()
        activity.awaitScreen<BillingFragment>()
        assertEquals(WeatherMapType.CLOUDS.value, prefs.getWeatherMapType(-1))
    }

    /** The replaced map's player stops with its presenter: the new map gets one sequence of times. */
    @Test
    fun aSwitchedMapHearsOnlyItsOwnPlayer() {
        val map = openPlayer()
        idleFor(tick)
        map.view!!.ll_map_type.performClick()
        map.view!!.rv_map_type.row(1).performClick()
        idleMainUntil { activity.screen !== map }
        val clouds = activity.awaitScreen<MapFragment>()
        idleMainUntil { clouds.view!!.w_time_player.visibility == View.VISIBLE }
        // The new map's player starts afresh, so step 0 plus three ticks gives exactly the first
        // four times; any times from the old player would lengthen or shift this list.
        idleFor(3 * tick)
        assertEquals(stepTimes.take(4), clouds.playerTimes())
    }

    @Test
    fun onlyRainAndCloudsAreFreeLayers() {
        // Builds one row per CheckType, all with the same label, clicks each bound holder once and
        // maps what the listener receives: the row's data for a usable layer, and "premium" for
        // anything else.
        fun picks(subscribed: Boolean): List<Any> {
            val rows = CheckType.values().map { AdapterCheckData(R.string.rain, false, it) }
            val adapter = DropDownAdapter(rows, subscribed)
            val picked = mutableListOf<Any>()
            adapter.setOnRvClickListener { picked += it }
            // The themed parent lets the rows inflate with the app's theme.
            val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
            rows.indices.forEach { i ->
                adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, i) }.itemView.performClick()
            }
            return picked.map { (it as? AdapterCheckData)?.type ?: "premium" }
        }
        // Free users must get rain and clouds back and premium for every other type; subscribers
        // must get every type, in order.
        assertEquals(CheckType.values().map { if (it == CheckType.RAIN || it == CheckType.CLOUDS) it else "premium" }, picks(false))
        assertEquals(CheckType.values().toList(), picks(true))
    }
}
