/*
 * Robolectric tests of the settings screen, opened from the menu of a map launch. Helpers find the
 * tabs, wait for a tab's child fragment and find list rows by their string. Tests tap rows and
 * switches, check what PrefsImpl stored, then close settings and check that the map or the
 * locations screen reflects the choice. The tall screen qualifier gives the lists more height, so
 * more of their rows are laid out at once.
 */
package com.elnotec.android.presentation.settings

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnotec.android.AppTest
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.data.repository.DbRepositoryImpl
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WeatherMapType
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.interactor.SaveFavoriteLocationInteractor
import com.elnotec.android.idleMainUntil
import com.elnotec.android.onMain
import com.elnotec.android.presentation.menu.awaitRow
import com.elnotec.android.presentation.menu.launchToMap
import com.elnotec.android.presentation.menu.openMenu
import com.elnotec.android.presentation.ui.activity.HostActivity
import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import com.elnotec.android.presentation.ui.fragments.settings.SettingsFragment
import com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsFragment
import com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsFragment
import com.elnotec.android.recordingView
import com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Jobs 22, 23 and 24: the settings shell and its weather and general tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SettingsTest : AppTest() {

    /**
     * Both the asserts and the screens read preferences from this application.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PrefsImpl(app)

    /**
     * Opens settings through the menu's settings row and waits until it is the current screen.
     */
    private fun openSettings(activity: HostActivity): SettingsFragment {
        openMenu(activity).findViewById<View>(R.id.rl_settings).performClick()
        return activity.awaitScreen()
    }

    private val SettingsFragment.tabs get() = requireView().findViewById<TabLayout>(R.id.tabs)

    /** Taps a tab as the user does. */
    private fun SettingsFragment.tapTab(idx: Int) = (tabs.getChildAt(0) as ViewGroup).getChildAt(idx).performClick()

    /**
     * Waits until the pager's child fragments include a T with a view; single() then fails if two
     * of them are present.
     */
    private inline fun <reified T : Fragment> SettingsFragment.page(): T {
        idleMainUntil { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Finds a row by its visible text, so the row's position does not matter.
     */
    private fun Fragment.row(textId: Int) =
        view!!.findViewById<RecyclerView>(R.id.rv_content).awaitRow(getString(textId))

    /**
     * Closing must return to the map, and the helper waits until it has.
     */
    private fun SettingsFragment.close(activity: HostActivity) {
        requireView().findViewById<View>(R.id.iv_close).performClick()
        activity.awaitScreen<MapFragment>()
    }

    /**
     * Each premium screen opened is added to the fragment manager, so this count rises by one for
     * each screen that opens.
     */
    private fun premiumScreens(activity: HostActivity) =
        activity.supportFragmentManager.fragments.count { it is PremiumFragment }

    @Test
    fun settingsShowTheWeatherAndGeneralTabsAndClose() {
        val activity = launchToMap()
        val settings = openSettings(activity)
        // The tab titles must be exactly the weather title and then the general title.
        assertEquals(listOf(app.getString(R.string.weather_settings_title), app.getString(R.string.general_settings_title)),
            (0 until settings.tabs.tabCount).map { settings.tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, settings.tabs.selectedTabPosition)
        settings.page<WeatherSettingsFragment>().row(R.string.choose_weather_map)
        settings.tapTab(1)
        // A tapped tab also moves the pager to that page.
        assertEquals(1, settings.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
        settings.page<GeneralSettingsFragment>().row(R.string.measurement_units)
        settings.close(activity)
    }

    @Test
    fun settingsReopenOnTheLastTabChosen() {
        val activity = launchToMap()
        // Tab 1 is chosen and settings closed, so the next opening should start on tab 1.
        openSettings(activity).apply { tapTab(1) }.close(activity)
        val settings = openSettings(activity)
        idleMainUntil { settings.tabs.selectedTabPosition == 1 }
        assertEquals(1, settings.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
        settings.tapTab(0)
        settings.close(activity)
        // After choosing tab 0 again, the next opening starts on tab 0.
        idleMainUntil { openSettings(activity).tabs.selectedTabPosition == 0 }
    }

    /** The temperature a favourite shows on the locations screen, opened from the menu. */
    private fun favouriteTemperature(activity: HostActivity): Int {
        openMenu(activity).findViewById<View>(R.id.rl_locations).performClick()
        val list = activity.awaitScreen<LocationsFragment>().requireView().findViewById<RecyclerView>(R.id.rv_places)
        val temperature = list.awaitRow("Berlin").findViewById<TextView>(R.id.tv_temperature).text.toString()
        activity.onBackPressed()
        // The row text ends in a degree sign; for example, "21°" gives 21.
        return temperature.removeSuffix("°").toInt()
    }

    @Test
    fun fahrenheitChosenInGeneralSettingsIsWhatTheFavouritesThenShow() {
        // Saves a favourite at Berlin's coordinates before the launch, so the locations list has a
        // "Berlin" row.
        onMain { SaveFavoriteLocationInteractor(DbRepositoryImpl(app)).save(SaveFavoriteLocationUseCase.Request(52.52, 13.405)) }
        val activity = launchToMap()
        val celsius = favouriteTemperature(activity)

        val settings = openSettings(activity)
        settings.tapTab(1)
        val general = settings.page<GeneralSettingsFragment>()
        val units = general.row(R.string.temperature).findViewById<ViewGroup>(R.id.sc_measurement)
        // The enum value serves both as the index of the segment to tap and as the value stored in
        // preferences.
        units.getChildAt(TemperatureType.FAHRENHEIT.value).performClick()
        assertEquals(TemperatureType.FAHRENHEIT.value, prefs.getTemperatureType(0))
        // A dialog once shown does not come back on the page shown after the phone turns.
        general.row(R.string.speed).performClick()
        val calls = mutableListOf<String>()
        // Attaching a recording view replays state as the presenter does after the phone turns.
        // The speed dialog opened just above must not be shown again.
        general.presenter.attachView(recordingView<GeneralSettingsView>(calls))
        assertFalse("showSelectDialog" in calls)
        settings.close(activity)

        // For example, 20 °C becomes 20 * 9 / 5.0 + 32 = 68 °F. The tolerance of 2 allows both
        // shown values to be rounded.
        assertEquals(celsius * 9 / 5.0 + 32, favouriteTemperature(activity).toDouble(), 2.0)
    }

    @Test
    fun aFreeOverlayChosenInWeatherSettingsIsWhatTheMapShows() {
        val activity = launchToMap()
        val settings = openSettings(activity)
        val weather = settings.page<WeatherSettingsFragment>()
        weather.row(R.string.clouds).performClick()
        // Tapping a free row stores its map type at once.
        assertEquals(WeatherMapType.CLOUDS.value, prefs.getWeatherMapType(-1))
        weather.row(R.string.world_weather_map).findViewById<SwitchCompat>(R.id.tumbler).performClick()
        // The switch turns the world weather map off in preferences.
        assertFalse(prefs.getWorldWeatherMapCondition(true))
        settings.close(activity)

        val title = activity.awaitScreen<MapFragment>().requireView().findViewById<TextView>(R.id.tv_toolbar_title)
        // The map's title is the map_value string filled with the chosen overlay's name.
        assertEquals(app.getString(R.string.map_value, app.getString(R.string.clouds)), title.text.toString())
    }

    @Test
    fun withoutSubscriptionOnlyRainAndCloudsAreFreeAndEachLockedTapOpensOnePremiumScreen() {
        val activity = launchToMap()
        val weather = openSettings(activity).page<WeatherSettingsFragment>()
        // Rain is chosen last, so it is the type that must still be stored after all the locked
        // taps.
        for (free in listOf(R.string.clouds to WeatherMapType.CLOUDS, R.string.rain to WeatherMapType.RAIN)) {
            weather.row(free.first).performClick()
            assertEquals(free.second.value, prefs.getWeatherMapType(-1))
        }
        // Each view is looked up right before its tap: list rebuilds may rebind the rows.
        val locked: List<() -> View> = listOf(R.string.storms_and_hurricanes, R.string.temperature, R.string.wind_speed, R.string.waves, R.string.currents, R.string.pressure)
            .map { id -> { weather.row(id) } } +
            listOf(R.string.fire, R.string.lightnings).map { id -> { weather.row(id).findViewById<View>(R.id.tumbler) } } +
            listOf { weather.requireView().findViewById<View>(R.id.btn_learn_more) }
        // A locked switch is put back from inside its own listener; the put-back opens no second
        // premium screen (a CompoundButton does not call its listener again from within it).
        locked.forEachIndexed { idx, view ->
            view().performClick()
            // The test waits for at least idx + 1 screens, then asserts exactly that number, so a
            // tap that opened two screens would fail.
            idleMainUntil { premiumScreens(activity) > idx }
            assertEquals(idx + 1, premiumScreens(activity))
        }
        assertEquals(WeatherMapType.RAIN.value, prefs.getWeatherMapType(-1))
        // Neither locked switch may stay on after its tap.
        assertFalse(prefs.getFireCondition(false) || prefs.getLightningsCondition(false))
    }
}
