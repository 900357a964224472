/*
 * Drives the weather map screen. It picks the weather layer from saved preferences and centres the
 * map on the device location or on a place passed in. It then loads weather for that spot and for
 * every saved favorite to fill the bottom places bar. Network calls run in coroutines launched on
 * the main dispatcher, with reverse geocoding moved to the IO dispatcher, and every result reaches
 * the screen through viewState. Layer, unit and coordinates are written into MapInterface before
 * the view is asked to redraw or move the map. onViewCreated must run first, because it sets up
 * the marker list and the location client that later calls rely on.
 */
package com.elnotec.android.presentation.ui.fragments.map

import com.elnotec.android.domain.enums.LoopSpeedType
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.entity.aeris.GeoPoint
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WeatherMapType
import com.elnotec.android.domain.enums.WindSpeedType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherHourlyByCoordUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import com.elnotec.android.domain.usecase.GetFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.GetFiresUseCase
import com.elnotec.android.domain.usecase.GetLightningsUseCase
import com.elnotec.android.domain.usecase.GetStormCellsUseCase
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase
import com.elnotec.android.domain.utils.BoundingBox
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.ClickFavorite
import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment
import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper
import com.elnotec.android.presentation.ui.utils.generateSign
import com.elnotec.android.presentation.ui.utils.getClientConfigurationParams
import com.elnotec.android.presentation.ui.utils.getDeviceId
import com.elnotec.android.presentation.ui.utils.generateSteps
import com.elnotec.android.presentation.ui.utils.roundDouble
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.terrakok.cicerone.Router

/**
 * Built by injection, with one use case per data source; viewState is the MVP library's proxy for
 * MapView, so every screen change below goes through it.
 */
@InjectViewState
class MapPresenter @Inject constructor(
    private val appContext: Context,
    private val router: Router,
    private val getCurrentWeatherByBounds: GetCurrentWeatherByBoundsUseCase,
    private val getCurrentWeatherDailyByCoordUseCase: GetCurrentWeatherDailyByCoordUseCase,
    private val getCurrentWeatherHourlyByCoordUseCase: GetCurrentWeatherHourlyByCoordUseCase,
    private val getCurrentWeatherSixHourlyByCoordUseCase: GetCurrentWeatherSixHourlyByCoordUseCase,
    private val prefs: Prefs,
    private val weatherConditionMapper: WeatherConditionMapper,
    private val getAllFavoriteLocationsUseCase: GetAllFavoriteLocationsUseCase,
    private val getFavoriteLocationUseCase: GetFavoriteLocationUseCase,
    private val saveFavoriteLocationUseCase: SaveFavoriteLocationUseCase,
    private val removeFavoriteLocationUseCase: RemoveFavoriteLocationUseCase,
    private val getClientConfigurationUseCase: GetClientConfigurationUseCase,
    private val getFiresUseCase: GetFiresUseCase,
    private val getStormCellsUseCase: GetStormCellsUseCase,
    private val getLightningsUseCase: GetLightningsUseCase
) : BasePresenter<MapView>(router) {

    /**
     * Assigned in onViewCreated. If addMarkers or isFarFromBottomPlaces runs before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listOfMarkerData: MutableList<WeatherMarkerData>

    /**
     * Stays null until initLocationProvider runs; zoomToMyLocation uses safe calls, so with no
     * client it does nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Flipped after each resize press; true means the next press slides the panel up and the time
     * player down.
     */
    private var isUp = true

    /**
     * Becomes true only after processTimePlayerCoroutine has handed a forecast to the view; until
     * then an active status changes the icon but does not resume the player.
     */
    private var isPlayerEnabled = false


    /**
     * Request code sent with the permission request from the my-location button, so the permission
     * result can be matched to that button.
     */
    private val rcMyLocationClicked = 1

    fun onViewCreated(fragmentArguments: Bundle?) {
        // Starts empty so addMarkers and isFarFromBottomPlaces can run before the bottom bar
        // loads; with no places, every area point counts as far.
        listOfMarkerData = mutableListOf()

        viewState.init()
        // Legend and weather layer depend only on prefs, so they are applied before any location
        // is known.
        processLegend()
        processWeatherMapWithoutLocation()


        // The client must exist before either branch below, since zoomToMyLocation reads it.
        initLocationProvider()

        // A place handed in the fragment's arguments (chosen in Locations) is shown instead of the
        // device location, and its place is not marked as my location. The device location needs
        // location detection on and the permission granted.
        if (fragmentArguments != null) onMapReadyWithTemporaryLocation(fragmentArguments)
        else if (prefs.isDetermineLocation(true) && isLocationPermissionGranted()) zoomToMyLocation()
    }

    private fun initLocationProvider() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)
    }

    /**
     * Both callers check isLocationPermissionGranted before calling this, which is what the lint
     * suppression relies on.
     */
    @SuppressLint("MissingPermission")
    private fun zoomToMyLocation() {
        // lastLocation returns the cached fix, which can be null when the device has none; then no
        // zoom, bar or time player is started.
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            if (location == null)
                return@addOnSuccessListener
            // Same order as the temporary-place path: move the map, load the bar with the
            // my-location mark, then load the time player.
            zoomCoords(location.latitude, location.longitude)
            showBottomPlacesBar(location.latitude, location.longitude, true)
            processTimePlayer(location.latitude, location.longitude)
        }

    }

    fun onTimePlayerUpdated(idx: Int) {}

    /**
     * The bundle must hold a FavoriteLocation under "temporary_location"; a missing or different
     * value makes the cast throw.
     */
    private fun onMapReadyWithTemporaryLocation(fragmentArguments: Bundle) {
        initLocationProvider()
        val temporaryLocation =
            fragmentArguments.getSerializable("temporary_location") as FavoriteLocation
        zoomCoords(temporaryLocation.lat, temporaryLocation.lng)
        processTimePlayer(temporaryLocation.lat, temporaryLocation.lng)
        showBottomPlacesBar(temporaryLocation.lat, temporaryLocation.lng, false)
    }

    /**
     * Returns the launched Job; failures are caught and logged inside processTimePlayerCoroutine,
     * so they do not reach the caller.
     */
    private fun processTimePlayer(lat: Double, lng: Double) = GlobalScope.launch(Dispatchers.Main) {
        // Hands the six-hourly forecast to the time player; the player is enabled once it has it.
        processTimePlayerCoroutine(lat, lng)
    }

    /**
     * The icon shows the opposite action: pause while active and play while stopped. Resuming also
     * needs isPlayerEnabled, because before the forecast arrives there is nothing to continue.
     */
    private fun updateTimePlayerStatus(isActive: Boolean) {
        if (isActive) {
            viewState.setPlaybackIcon(R.drawable.ic_pause)
            if (isPlayerEnabled)
                viewState.setPlayerContinue()
        } else {
            viewState.setPlaybackIcon(R.drawable.ic_play)
            viewState.setPlayerPause()
        }
    }

    private fun showBottomPlacesBar(lat: Double, lng: Double, showMyLocationMark: Boolean) {
        // Coordinates are rounded with roundDouble before any request, so the first bar entry
        // holds the rounded point.
        processBottomPlacesBarData(roundDouble(lat), roundDouble(lng), showMyLocationMark)
    }

    /**
     * Builds the bar list with the located or passed-in place first, then one entry per favorite.
     * Each entry makes its own daily request and geocoder lookup, one after another.
     */
    private fun processBottomPlacesBarData(
        lat: Double,
        lng: Double,
        showMyLocationMark: Boolean
    ) = GlobalScope.launch(Dispatchers.Main) {
        try {
            val listMarkerData = arrayListOf<WeatherMarkerData>()
            val favoriteLocations =
                getAllFavoriteLocationsUseCase.get().list as MutableList<FavoriteLocation>

            // Takes the first daily entry; an empty response throws on [0] and falls to the catch
            // below.
            val metWeatherData = getCurrentWeatherDailyByCoordUseCase.get(
                GetCurrentWeatherDailyByCoordUseCase.Request(
                    lat,
                    lng
                )
            )[0]

            // The favorite flag is the inverse of showMyLocationMark, so the device location
            // starts as not favorite and a passed-in place starts as favorite. Names are cut to 12
            // characters.
            val metWeatherMarkerData = generateWeatherMarkerData(
                metWeatherData,
                FavoriteLocation(lat, lng),
                !showMyLocationMark,
                12
            )
            listMarkerData.add(metWeatherMarkerData)
            favoriteLocations.forEach {
                val response =
                    getCurrentWeatherDailyByCoordUseCase.get(
                        GetCurrentWeatherDailyByCoordUseCase.Request(
                            it.lat,
                            it.lng
                        )
                    )[0]

                // Favorites always enter with the favorite flag set.
                val weatherMarkerData = generateWeatherMarkerData(response, it, true, 12)

                // Duplicates are matched by truncated place name, not by coordinates. Example: the
                // first entry resolves to a locality that a favorite also resolves to, so that
                // favorite is dropped and entry 0 is marked favorite instead. Two favorites
                // sharing a name different from entry 0 are both kept.
                if (weatherMarkerData.placeName != metWeatherMarkerData.placeName) listMarkerData.add(weatherMarkerData)
                else listMarkerData[0].apply { isFavorite = true }
            }

            // Replaces the whole list that addMarkers and isFarFromBottomPlaces read.
            listOfMarkerData = listMarkerData
            viewState.showBottomPlacesBar(listMarkerData)
        } catch (e: Exception) {
            // A failed request or lookup leaves the bar as it was.
            Log.e(MapPresenter::class.java.name, e.message, e)
        }
    }

    private fun processWeatherMapWithoutLocation() {

        // Falls back to the RAIN value when no map type has been saved.
        val selectedWeather = prefs.getWeatherMapType(WeatherMapType.RAIN.value)
        processWeatherMapType(WeatherMapType.fromInt(selectedWeather))
    }

    /**
     * The first when is an expression, so a new WeatherMapType entry fails to compile until it
     * gets a title; the second when also needs a branch, or that type selects no layer.
     */
    private fun processWeatherMapType(currentWeatherType: WeatherMapType) {
        val typeName = when (currentWeatherType) {
            WeatherMapType.RAIN -> appContext.getString(R.string.rain)
            WeatherMapType.CLOUDS -> appContext.getString(R.string.clouds)
            WeatherMapType.TEMPERATURE -> appContext.getString(R.string.temperature)
            WeatherMapType.WIND -> appContext.getString(R.string.wind_speed)
            WeatherMapType.WAVES -> appContext.getString(R.string.waves)
            WeatherMapType.CURRENTS -> appContext.getString(R.string.currents)
            WeatherMapType.PRESSURE -> appContext.getString(R.string.pressure)
            WeatherMapType.STORMS_AND_HURRICANES -> appContext.getString(R.string.storms_and_hurricanes)
        }
        // The title is the map_value string formatted with the localized layer name.
        viewState.setToolbarTitle(appContext.getString(R.string.map_value, typeName))

        when (currentWeatherType) {
            WeatherMapType.RAIN -> rainSelected()
            WeatherMapType.CLOUDS -> cloudsSelected()
            WeatherMapType.TEMPERATURE -> temperatureSelected()
            WeatherMapType.WIND -> windSelected()
            WeatherMapType.WAVES -> wavesSelected()
            WeatherMapType.CURRENTS -> currentsSelected()
            WeatherMapType.PRESSURE -> pressureSelected()
            WeatherMapType.STORMS_AND_HURRICANES -> stormSelected()
        }
    }

    /**
     * Each layer selector writes its overlay name to MapInterface first and only then asks the
     * view to update the map.
     */
    fun rainSelected() {
        MapInterface.overlay = "rain"
        viewState.updateMap()
    }

    fun cloudsSelected() {
        MapInterface.overlay = "clouds"
        viewState.updateMap()
    }

    fun temperatureSelected() {
        // Reads the saved temperature type with default 0; any value other than the Celsius and
        // Fahrenheit ones falls back to °C.
        val unit = when (prefs.getTemperatureType(0)) {
            TemperatureType.CELSIUS.value -> "\u00b0C"
            TemperatureType.FAHRENHEIT.value -> "\u00b0F"
            else -> "\u00b0C"
        }


        setTempParameter(unit)
    }

    fun stormSelected() {
        // The storm layer uses the "gustAccu" overlay name.
        MapInterface.overlay = "gustAccu"
        viewState.updateMap()
    }

    /**
     * Overlay and unit are both written before updateMap, so a single update carries both.
     */
    private fun setTempParameter(unit: String) {
        MapInterface.overlay = "temp"
        MapInterface.unit = unit
        viewState.updateMap()
    }

    fun windSelected() {
        MapInterface.overlay = "wind"
        MapInterface.unit = selectWindUnit()
        viewState.updateMap()
    }

    private fun selectWindUnit(): String {
        // Any stored value other than the mph or km/h ones, including the default 0, yields m/s.
        return when (prefs.getWindSpeedType(0)) {
            WindSpeedType.MILES_PER_HOUR.value -> "mph"
            WindSpeedType.KILOMETERS_PER_HOUR.value -> "km/h"
            else -> "m/s"
        }
    }

    private fun wavesSelected() {
        MapInterface.overlay = "waves"
        viewState.updateMap()
    }

    private fun currentsSelected() {
        MapInterface.overlay = "currents"
        viewState.updateMap()
    }

    private fun pressureSelected() {
        MapInterface.overlay = "pressure"
        viewState.updateMap()
    }

    /**
     * Flips the stored flag and shows the new state. Example: stored true leads to
     * updateTimePlayerStatus(false), which shows the play icon and pauses, and false is then
     * saved.
     */
    fun onPlaybackClicked() {
        val timePlayerStatus: Boolean = prefs.isTimePlayerActive()

        updateTimePlayerStatus(!timePlayerStatus)

        prefs.setTimePlayerActive(!timePlayerStatus)
    }

    /**
     * Both views are passed through to the view, which does the sliding; the icon then shows the
     * action the next press will take.
     */
    fun onResizeBtnPressed(viewToHide: View, viewToCalculateHeight: View) {
        if (isUp) {
            viewState.slideUp(viewToHide, viewToCalculateHeight)
            viewState.slideDownTimePlayer()
            viewState.changeResizeFabIcon(R.drawable.ic_resize_show)
        } else {
            viewState.slideDown(viewToHide, viewToCalculateHeight)
            viewState.slideUpTimePlayer()
            viewState.changeResizeFabIcon(R.drawable.ic_resize_hide)
        }
        isUp = !isUp
    }

    /**
     * Only fine location is checked; coarse-only permission counts as not granted.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With location detection turned off, only a toast is shown and no permission is requested.
     */
    fun onMyLocationBtnClicked() {
        if (!prefs.isDetermineLocation(true)) {
            viewState.showToast(R.string.location_determination_is_disabled)
        } else {
            if (isLocationPermissionGranted()) {
                zoomToMyLocation()
            } else {
                requestLocationPermission(rcMyLocationClicked)
            }
        }
    }

    private fun requestLocationPermission(requestCode: Int) {
        viewState.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            requestCode
        )
    }

    /**
     * Opens the details screen with the whole bar list and the tapped index. The cast requires the
     * list's runtime class to be Serializable, or it throws.
     */
    fun showMapDetails(
        list: List<WeatherMarkerData>,
        position: Int
    ) {
        val mapDetailsArguments = Bundle().apply {
            putSerializable(
                "bottom_places_list",
                list as Serializable
            )
            putInt("bottom_place_selected_position", position)
        }

        val mapDetailsFragment = MapDetailsFragment().apply {
            arguments = mapDetailsArguments
        }

        viewState.addToBackStackAndShowFragment(mapDetailsFragment, true, true)
    }

    /**
     * Reloads the six-hourly forecast for new coordinates without reading or changing the play
     * state or isPlayerEnabled.
     */
    fun updateTimePlayerWeatherData(lat: Double, lng: Double) =
        GlobalScope.launch(Dispatchers.Main) {
            updateTimePlayerWeatherDataCoroutine(lat, lng)
        }

    /**
     * Toggles by the flag the bar currently shows: a favorite is removed, anything else is saved.
     * The bar list is not rebuilt here.
     */
    fun onFavoriteClicked(data: ClickFavorite) = GlobalScope.launch(Dispatchers.Main) {
        if (data.isFavorite) {
            removeFavoriteLocationUseCase.remove(
                RemoveFavoriteLocationUseCase.Request(
                    data.lat,
                    data.lng
                )
            )
        } else {
            saveFavoriteLocationUseCase.save(
                SaveFavoriteLocationUseCase.Request(
                    data.lat,
                    data.lng
                )
            )
        }

    }


    /**
     * Builds the bar or popup item for one place. The name is the first geocoder result's
     * locality, passed through valueOrEmpty and cut to placeNameLength characters; with 12, a
     * 15-character locality keeps its first 12.
     */
    private suspend fun generateWeatherMarkerData(
        weatherData: GetCurrentWeatherDailyByCoordUseCase.Response,
        weatherDataLocation: FavoriteLocation,
        isFavorite: Boolean,
        placeNameLength: Int
    ): WeatherMarkerData {

        val geoCoder = Geocoder(appContext, Locale.getDefault())
        // Geocoder.getFromLocation blocks and can throw IOException, so it runs on the IO
        // dispatcher and any error reaches the caller's catch.
        val placeName = withContext(Dispatchers.IO) {
            valueOrEmpty(geoCoder.getFromLocation(
                weatherDataLocation.lat,
                weatherDataLocation.lng,
                1
            ).firstOrNull()?.locality).take(placeNameLength)
        }
        // The condition code from the response is turned into a drawable icon id by the mapper.
        val weatherIcon = weatherConditionMapper.mapIcon(weatherData.icon)
        return WeatherMarkerData(
            weatherDataLocation.lat,
            weatherDataLocation.lng,
            weatherIcon,
            weatherData.isDay,
            weatherData.temperature,
            weatherData.desc,
            placeName,
            isFavorite
        )

    }

    private inner class WeatherMarker(
        val weatherMarkerData: WeatherMarkerData,
        val marker: Marker
    )

    /**
     * Coordinates go into MapInterface before setLocationToMap, so the view moves to the new
     * point.
     */
    fun zoomCoords(lat: Double, lon: Double) {
        MapInterface.lat = lat
        MapInterface.lon = lon
        viewState.setLocationToMap()
    }

    /**
     * Computed once, when the presenter is built; every time-player call below passes this same
     * list.
     */
    private val stepTimestamps = generateSteps()

    fun addMarkers() {
        if (listOfMarkerData.isNotEmpty()) {
            // The index is the item's position in the bar list, so the located place is marker 0
            // and favorites follow in bar order.
            listOfMarkerData.forEachIndexed { idx, it -> viewState.addFavCityMarker(it, idx) }
        }
    }

    /**
     * Loads current weather for the visible bounds and adds an area marker for each point not
     * close to a bar place. Each call only adds markers and removes none; failures are logged.
     */
    fun onMapChanged(
        northEastLat: Double,
        northEastLon: Double,
        southWestLat: Double,
        southWestLon: Double
    ) =
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = getCurrentWeatherByBounds.get(
                    GetCurrentWeatherByBoundsUseCase.Request(
                        GetCurrentWeatherByBoundsUseCase.Point(northEastLat, northEastLon),
                        GetCurrentWeatherByBoundsUseCase.Point(southWestLat, southWestLon)
                    )
                )
                updateWeatherMarkers(northEastLat, northEastLon, southWestLat, southWestLon, response)
            } catch (e: Exception) {
                Log.e(MapPresenter::class.java.name, e.message, e)
            }
        }

    private fun updateWeatherMarkers(
        northEastLat: Double,
        northEastLon: Double,
        southWestLat: Double,
        southWestLon: Double,
        response: List<GetCurrentWeatherByBoundsUseCase.Response>
    ) {
        val boundingBox = BoundingBox(
            GeoPoint(northEastLat, northEastLon),
            GeoPoint(southWestLat, southWestLon)
        )

        // Only points outside the bar places' radius get a marker, so favorites are not drawn
        // twice.
        for (data in response) {
            if (isFarFromBottomPlaces(data.lat, data.lng)) {
                viewState.addNearesCityMarker(data, weatherConditionMapper.mapIcon(data.icon))
            }
        }
    }

    // Returns false when the point lies close to one of the bottom bar places
    private fun isFarFromBottomPlaces(lat: Double, lon: Double): Boolean {
        // The distance is straight Euclidean distance in raw degrees. Example: place at 50.00,
        // 30.00 and point at 50.05, 30.05 gives sqrt(0.005) ≈ 0.071 < 0.08, so the point is near.
        // A point at 50.06, 30.06 gives ≈ 0.085, so it is far.
        val minDistance = 0.08
        var distance: Double
        for(data in listOfMarkerData) {
            distance = sqrt( (lat - data.lat).pow(2.0) + (lon - data.lng).pow(2.0) )
            if (distance < minDistance)
                return false
        }
        return true
    }

    private fun processLegend() {
        // The legend is shown by default when no preference is saved.
        if (prefs.isLegendTypeTurnedOn(true)) {
            viewState.showLegend()
        } else {
            viewState.hideLegend()
        }
    }

    /**
     * Opens the single details screen for a tapped weather marker. Only the coordinates and isDay
     * come from the click; the other fields are passed as fixed zero, empty and false values.
     */
    fun onWeatherMarkerClicked(isDay: Boolean, latLng: LatLng) {
        val singleDetailsFragmentArguments = Bundle().apply {
            putSerializable("coords_for_details_screen", WeatherMarkerData(latLng.latitude, latLng.longitude, 0, isDay, 0, "", "", false))
            putBoolean("current_time_is_day", isDay)
        }

        viewState.addToBackStackAndShowFragment(
            SingleDetailsFragment()
                .apply { arguments = singleDetailsFragmentArguments },
            true,
            true
        )
    }

    /**
     * Shows the loader, fetches daily weather and a place name for the tapped point, and adds a
     * popup. The loader is hidden after both try blocks, so it goes away whether the fetch
     * succeeds or fails.
     */
    fun onMapClicked(lat: Double, lng: Double) = GlobalScope.launch(Dispatchers.Main) {
        viewState.showMarkerLoader()
        try {
            val currentWeather = getCurrentWeatherDailyByCoordUseCase.get(GetCurrentWeatherDailyByCoordUseCase.Request(lat, lng))[0]

            val weatherData = generateWeatherMarkerData(currentWeather, FavoriteLocation(lat, lng), false, 12).apply { isShowPlaceView = true }

            try {
                // A blank place name skips the popup, so points with no locality show nothing.
                if (weatherData.placeName!!.trim() != "")
                    viewState.addCustomPopup(weatherData)
            }
            catch(e: Exception) { }

        }
        catch(ignore: Exception) { }
        viewState.hideMarkerLoader()
    }

    /**
     * Renders a view off screen and returns it as Base64 PNG text.
     */
    fun getStringFromView(view: View, isDay: Boolean): String {
        val bitmap = drawBitmapView(view)
        return convertFromBitmapToString(bitmap, isDay)
    }

    private fun convertFromBitmapToString(bitmap: Bitmap?, isDay: Boolean): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect. NO_WRAP keeps the Base64
        // output on a single line.
        bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val image = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(image, Base64.NO_WRAP)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun getStringFromIcon(icon: Int, isDay: Boolean): String {
        // mutate gives this drawable its own state, so the white night tint does not affect other
        // uses of the same resource. A null from getBitmap makes the !! throw.
        val bitmap = getBitmap(appContext.resources.getDrawable(icon).mutate().apply { if(!isDay) setTint(Color.WHITE) })!!
        return convertFromBitmapToString(bitmap, isDay)
    }

    private fun drawBitmapView(v: View): Bitmap {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        v.layoutParams = layoutParams
        // Measuring with 0, 0 means unspecified in both directions, so the view takes its natural
        // wrap-content size. A view that measures 0 wide or high makes createBitmap throw.
        v.measure(0, 0)
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    private fun getBitmap(d: Drawable): Bitmap? {
        return try {
            // The bitmap uses the drawable's intrinsic size. A drawable without one reports -1,
            // which makes createBitmap throw IllegalArgumentException; only OutOfMemoryError is
            // turned into null.
            val bitmap = Bitmap.createBitmap(
                d.intrinsicWidth,
                d.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            d.setBounds(
                0, 0, canvas.width, canvas.height
            )
            d.draw(canvas)
            bitmap
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * Logs the analytics event first, then sends a signed configuration request and opens the
     * premium screen with the product id list. Any failure, including a list that is not an
     * ArrayList, is logged under the "PremiumPresenter" tag.
     */
    fun getClientConfiguration() = GlobalScope.launch(Dispatchers.Main) {
        Amplitude.getInstance().logEvent("subscription_get")
        try {
            val params = getClientConfigurationParams()
            val deviceId = getDeviceId()
            // The stored token is sent with the "Bearer " prefix.
            val authToken = "Bearer ${prefs.getAuthToken()}"
            // The signature is computed from the same params sent in the request.
            val sign = generateSign(params)
            val response = getClientConfigurationUseCase.get(
                GetClientConfigurationUseCase.Request(deviceId, params, authToken, sign)
            )
            val purchaseProductIdList = response.configuration.purchaseProductIdList
            val premiumScreenArguments = Bundle().apply {
                putStringArrayList("products_sku_ids_list", purchaseProductIdList as ArrayList<String>)
            }
            viewState.navigateToPremiumScreen(premiumScreenArguments)
        } catch(e: Exception) {
            Log.e("PremiumPresenter", e.message, e)
        }
    }

    /**
     * Fetches the six-hourly forecast and geocodes the response's coordinates, not the requested
     * ones, to get the city label. It then hands both to the view and applies the saved play
     * state.
     */
    private suspend fun processTimePlayerCoroutine(lat: Double, lng: Double) {
        try {
            val weatherResponse = getCurrentWeatherSixHourlyByCoordUseCase.get(
                GetCurrentWeatherSixHourlyByCoordUseCase.Request(lat, lng)
            )
            val isPlay = prefs.isTimePlayerActive()
            val geocoder = Geocoder(appContext, Locale.getDefault())
            val cityPlayer = withContext(Dispatchers.IO) { valueOrEmpty(geocoder.getFromLocation(weatherResponse.lat, weatherResponse.lng, 1).firstOrNull()?.locality) }
            viewState.setTimePlayerParams(stepTimestamps, weatherResponse, LoopSpeedType.fromInt(prefs.getLoopSpeedType(0)), isPlay, cityPlayer)
            // Set before updateTimePlayerStatus so that a saved active state resumes the player
            // right away; a failure above leaves the flag unchanged.
            isPlayerEnabled = true
            updateTimePlayerStatus(isPlay)
        } catch (exception: Exception) {
            Log.e(MapPresenter::class.java.name, exception.message, exception)
        }
    }

    /**
     * Same fetch and lookup as processTimePlayerCoroutine, but it calls updateTimePlayerParams and
     * never touches the play state.
     */
    private suspend fun updateTimePlayerWeatherDataCoroutine(lat: Double, lng: Double) {
        try {
            val weatherResponse = getCurrentWeatherSixHourlyByCoordUseCase.get(
                GetCurrentWeatherSixHourlyByCoordUseCase.Request(lat, lng)
            )
            val geocoder = Geocoder(appContext, Locale.getDefault())
            val cityPlayer = withContext(Dispatchers.IO) { valueOrEmpty(geocoder.getFromLocation(weatherResponse.lat, weatherResponse.lng, 1).firstOrNull()?.locality) }
            viewState.updateTimePlayerParams(stepTimestamps, weatherResponse, LoopSpeedType.fromInt(prefs.getLoopSpeedType(0)), cityPlayer)
        } catch (exception: Exception) {
            Log.e(MapPresenter::class.java.name, exception.message, exception)
        }
    }
}
