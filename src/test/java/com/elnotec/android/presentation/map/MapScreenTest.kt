/*
 * Robolectric tests of the map screen, driven from both sides of its WebView. A test calls
 * MapInterface as the page would, then checks the javascript: URLs the app loads back, using
 * MapTest's urls and calls helpers. Each test sets prefs or favourites before openMap, since the
 * screen reads them when it starts, and waits with idleMainUntil for results that arrive later on
 * the main looper. The last test skips the screen and checks which cities BestCoordsFinderImpl
 * picks for given bounds from a list the test sets itself.
 */
package com.elnotec.android.presentation.map

import android.view.View
import com.elnotec.android.R
import com.elnotec.android.data.manager.BestCoordsFinderImpl
import com.elnotec.android.domain.entity.aeris.CityItem
import com.elnotec.android.domain.entity.aeris.GeoPoint
import com.elnotec.android.domain.enums.WeatherMapType
import com.elnotec.android.idleMainUntil
import com.elnotec.android.presentation.ui.fragments.map.MapInterface
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_map.view.pb_marker_loader
import kotlinx.android.synthetic.main.fragment_map.view.tv_toolbar_title
import kotlinx.android.synthetic.main.fragment_map.view.w_time_player
import kotlinx.android.synthetic.main.view_time_player.view.rv_steps
import kotlinx.android.synthetic.main.view_time_player.view.tv_place
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 7 to 10 and 14: the map page, where it is centred, its markers and the places bar; the bounds grid. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest : MapTest() {

    @Test
    fun opensWithTheSavedLayerAndLegend() {
        prefs.setWeatherMapType(WeatherMapType.CLOUDS.value)
        prefs.setLegendType(false)
        val map = openMap()
        // The first URL loaded is the page itself; with the legend turned off it is the variant
        // without a legend, and the overlay and title follow the saved clouds layer.
        assertEquals("file:///android_asset/windy/index_without_legend.html", map.urls.first())
        assertEquals("clouds", map.page.getOverlay())
        assertEquals("Clouds map", map.view!!.tv_toolbar_title.text.toString())
    }

    @Test
    fun startsAtMyLocationWithThePlacesAndTheirWeatherAndFeedsThePlayer() {
        saveFavourite(PARIS_LAT, PARIS_LNG)
        val map = openMap(placesInBar = 2)
        assertTrue(map.urls.contains("javascript:locationChanged()"))
        assertEquals(BERLIN_LAT, map.page.getLatitude(), 0.0)
        assertEquals(BERLIN_LNG, map.page.getLongitude(), 0.0)
        // Bar cards are read through either their day or their night ids; the device's place comes
        // first, then the favourite. The temperature must be whole degrees, optionally negative.
        assertEquals(listOf("Berlin", "Paris"), (0..1).map { map.bar.row(it).cardCity() })
        assertTrue(map.bar.row(1).text(R.id.tv_dtemperature, R.id.tv_ntemperature).matches(Regex("-?\\d+°")))

        val player = map.view!!.w_time_player
        idleMainUntil { player.visibility == View.VISIBLE }
        // The player names the place after a comma and a space.
        assertEquals(", Berlin", player.tv_place.text.toString())
        assertEquals(5, player.rv_steps.adapter!!.itemCount)
    }

    @Test
    fun withLocationDetectionOffTheMapDoesNotLookForMe() {
        prefs.setDetermineLocation(false)
        val map = openMap(placesInBar = 0)
        // A second of main-looper time gives a location lookup the chance to happen before its
        // absence is checked.
        idleFor(1000)
        assertFalse(map.urls.contains("javascript:locationChanged()"))
    }

    @Test
    fun visibleBoundsBringWeatherMarkersForTheirCitiesAndTheFavourites() {
        saveFavourite(PARIS_LAT, PARIS_LNG)
        val map = openMap(placesInBar = 2)
        // The third and fourth arguments of each addNearestCityMarker call are the city's
        // coordinates. The test waits for six calls and then compares them as a set, so a repeated
        // city also fails, because the set comes out smaller than six.
        map.page.getBounds(54.0, 15.0, 47.0, 1.0)
        // One city per grid cell; Berlin and Paris stand in the places bar and get their own markers.
        val cities = setOf("47.38,8.54", "48.14,11.58", "50.85,4.35", "50.08,14.44", "52.37,4.9", "53.55,9.99")
        idleMainUntil { map.calls("addNearestCityMarker").size == cities.size }
        assertEquals(cities, map.calls("addNearestCityMarker").map { "${it[2]},${it[3]}" }.toSet())
        // Favourite markers carry their coordinates and their bar index, in bar order.
        assertEquals(listOf("$BERLIN_LAT,$BERLIN_LNG,0", "$PARIS_LAT,$PARIS_LNG,1"),
                map.calls("addFavCityMarker").map { it.take(3).joinToString(",") })
    }

    @Test
    fun aTapOnTheMapShowsTheWeatherThere() {
        val map = openMap()
        map.page.mapClicked(50.08, 14.44)
        idleMainUntil { map.calls("addCustomPopup").isNotEmpty() }
        // There must be exactly one popup call. The tapped coordinates come back as its first two
        // arguments, its fourth is a quoted string of Base64 characters, and the marker loader is
        // hidden afterwards.
        assertEquals(listOf("50.08", "14.44"), map.calls("addCustomPopup").single().take(2))
        assertTrue(map.calls("addCustomPopup").single()[3].matches(Regex("\"[A-Za-z0-9+/=]+\"")))
        assertEquals(View.GONE, map.view!!.pb_marker_loader.visibility)
    }

    @Test
    fun swipingThePlacesBarCentresTheMapAndThePlayerThere() {
        saveFavourite(PARIS_LAT, PARIS_LNG)
        val map = openMap(placesInBar = 2)
        val player = map.view!!.w_time_player
        idleMainUntil { player.visibility == View.VISIBLE }
        val recentred = map.urls.count { it == "javascript:locationChanged()" }
        // A fling with positive horizontal velocity moves the bar to its next card, Paris. The
        // centre is then read from MapInterface's own lat and lon rather than from the page
        // object, and the page must be told to recentre exactly once more.
        map.bar.fling(8000, 0)
        idleMainUntil { player.tv_place.text.toString() == ", Paris" }
        assertEquals(PARIS_LAT, MapInterface.lat, 0.0)
        assertEquals(PARIS_LNG, MapInterface.lon, 0.0)
        assertEquals(recentred + 1, map.urls.count { it == "javascript:locationChanged()" })
    }

    @Test
    fun theBoundsGridPicksOneCityPerCellAndNoneOffScreen() {
        // The city list is set by reflection to six known cities before get runs.
        val finder = BestCoordsFinderImpl(app, Gson())
        BestCoordsFinderImpl::class.java.getDeclaredField("cityList").apply { isAccessible = true }.set(finder, listOf(
                CityItem("south-west", 1.0, 1.0, 0.0), CityItem("north", 10.0, 10.0, 0.0),
                CityItem("north-east", 8.0, 29.0, 0.0), CityItem("north-east too", 8.5, 25.0, 0.0),
                CityItem("east", 4.0, 25.0, 0.0), CityItem("west", 5.0, -1.0, 0.0)))
        // The corners span 0 to 9 and 0 to 30. North (10) and west (-1) fall outside, and
        // "north-east too" shares a grid cell with "north-east" and is dropped, leaving three
        // cities in this order.
        assertEquals(listOf(GeoPoint(1.0, 1.0), GeoPoint(4.0, 25.0), GeoPoint(8.0, 29.0)),
                finder.get(GeoPoint(9.0, 30.0), GeoPoint(0.0, 0.0)))
    }
}
