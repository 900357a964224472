/*
 * Presents the general settings screen as a flat list of row objects that is built from Prefs and
 * shown by the view's adapter. The view receives the list once in onViewCreated. Most click
 * handlers write the chosen value to Prefs and then call updateAll, which empties the list,
 * refills it from Prefs on the handler's looper and asks the view to refresh. Turning on location
 * first checks the fine-location permission and, if it is missing, asks the view for it. The
 * request's outcome comes back through onRequestPermissionsResult, which also ends in a rebuild.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.support.v4.content.ContextCompat

import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.enums.DistanceType
import com.elnotec.android.domain.enums.GoogleMapType
import com.elnotec.android.domain.enums.LoopSpeedType
import com.elnotec.android.domain.enums.PressureType
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.enums.WindSpeedType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.utils.Constants
import com.elnotec.android.presentation.ui.base.BasePresenter

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class GeneralSettingsPresenter @Inject constructor(
    private val appContext: Context,
    private val prefs: Prefs,
    private val router: Router
) : BasePresenter<GeneralSettingsView>(router) {

    /**
     * The same instance goes to the view in onViewCreated and is cleared and refilled in place, so
     * the view keeps reading the list it received. The rows go in this order: location, optional
     * advertisement, units, map types, then map parameters.
     */
    private val adapterObjects: MutableList<Any> = mutableListOf()
    /**
     * Request code sent with the permission request and checked again in
     * onRequestPermissionsResult.
     */
    private val rcLocation = 1
    /**
     * A no-argument Handler is bound to the looper of the thread that builds the presenter, and
     * all rebuilds of adapterObjects run there.
     */
    private val handler = Handler()

    /**
     * The list is still empty when it is handed over; updateAll fills it later in a posted task
     * and then notifies the view.
     */
    fun onViewCreated() {
        viewState.initAdapter(adapterObjects)
        updateAll()
    }

    fun onRvClicked(any: Any) {
        // Dispatches on the row's runtime class. Category and advertisement rows match no branch
        // and are ignored.
        when (any) {
            is GeneralSettingsRvAdapter.AdapterLocationTumblerData -> onLocationTumblerClicked(any)
            is GeneralSettingsRvAdapter.AdapterSelectData -> onSelectClicked(any)
            is GeneralSettingsRvAdapter.AdapterRadioData -> onRadioClicked(any.type)
            is GeneralSettingsRvAdapter.AdapterTumblerData -> onTumblerClicked(any.type, any.isChecked)
            is GeneralSettingsRvAdapter.AdapterSegmentedControlData -> onSegmentedControlClicked(any)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // The location preference is enabled only when the request code matches and every result
        // is granted. An empty grantResults, as when the request is interrupted, leaves the
        // preference unchanged.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            && requestCode == rcLocation
        ) {
            prefs.setDetermineLocation(true)
        }

        // Runs on every outcome, so a denied request rebuilds the location row as off.
        updateAll()
    }

    /**
     * which is the index of the chosen option. It matches the values() order used to build the
     * dialog in onSelectClicked, and it is stored as is.
     */
    fun onSelectDialogPositiveClicked(type: GeneralSettingsRvAdapter.Type, which: Int) {
        when (type) {
            GeneralSettingsRvAdapter.Type.LOOP_SPEED -> prefs.setLoopSpeedType(which)
            GeneralSettingsRvAdapter.Type.WEATHER_UPDATE_RATE -> prefs.setWeatherUpdateRateType(
                which
            )
            // The map type is chosen with radio rows, never with this dialog.
            GeneralSettingsRvAdapter.Type.MAP -> Unit
        }

        updateAll()
    }

    private fun onLocationTumblerClicked(data: GeneralSettingsRvAdapter.AdapterLocationTumblerData) {
        // When switched is true but the permission is missing, nothing is written yet. The
        // preference is set only after a granted result arrives.
        if (data.switched) {
            if (isLocationPermissionGranted()) {
                prefs.setDetermineLocation(true)
                updateAll()
            } else {
                requestLocationPermission(rcLocation)
            }
        } else {
            prefs.setDetermineLocation(false)
            updateAll()
        }
    }

    private fun onTumblerClicked(type: GeneralSettingsRvAdapter.TumblerType, isChecked: Boolean) {
        // isChecked is taken as the state before the click, so a row showing true stores false.
        val value = !isChecked

        when (type) {
            GeneralSettingsRvAdapter.TumblerType.LEGEND -> prefs.setLegendType(value)
        }

        // The event is logged after the preference is written and carries the newly stored value.
        Amplitude.getInstance().logEvent(
            "settings_legend",
            Constants.Amplitude.trackLegendStatus(value)
        )

        updateAll()
    }

    private fun onRadioClicked(type: GeneralSettingsRvAdapter.MapType) {

        // Maps the adapter's MapType onto GoogleMapType. Its int value is what updateMapTypes
        // reads back through GoogleMapType.fromInt.
        val selectedType = when (type) {
            GeneralSettingsRvAdapter.MapType.ORDINARY -> GoogleMapType.ORDINARY
            GeneralSettingsRvAdapter.MapType.HYBRID -> GoogleMapType.HYBRID
            GeneralSettingsRvAdapter.MapType.RELIEF -> GoogleMapType.RELIEF
            GeneralSettingsRvAdapter.MapType.SATELLITE -> GoogleMapType.SATELLITE
        }

        prefs.setMapType(selectedType.value)

        updateAll()
    }

    /**
     * Unlike the other handlers, this one saves indexChecked without calling updateAll, so the
     * list is not rebuilt here.
     */
    private fun onSegmentedControlClicked(data: GeneralSettingsRvAdapter.AdapterSegmentedControlData) {
        when (data.type) {
            GeneralSettingsRvAdapter.SegmentedControlType.TEMP -> prefs.setTemperatureType(data.indexChecked)
            GeneralSettingsRvAdapter.SegmentedControlType.WIND_SPEED -> prefs.setWindSpeedType(data.indexChecked)
            GeneralSettingsRvAdapter.SegmentedControlType.PRESSURE -> prefs.setPressureType(data.indexChecked)
            GeneralSettingsRvAdapter.SegmentedControlType.DISTANCE -> prefs.setDistanceType(data.indexChecked)
        }
    }

    private fun onSelectClicked(data: GeneralSettingsRvAdapter.AdapterSelectData) {
        // Option labels come from each enum's values() in declaration order. The preselected item
        // is the stored index, which defaults to 0. The picked index returns through
        // onSelectDialogPositiveClicked.
        when (data.type) {

            GeneralSettingsRvAdapter.Type.LOOP_SPEED -> {
                viewState.showSelectDialog(
                    data.type,
                    data.title,
                    LoopSpeedType.values().map { appContext.getString(it.stringId) }.toTypedArray(),
                    prefs.getLoopSpeedType(0)
                )
            }

            GeneralSettingsRvAdapter.Type.WEATHER_UPDATE_RATE -> {
                viewState.showSelectDialog(
                    data.type,
                    data.title,
                    WeatherUpdateRateType.values().map { appContext.getString(it.stringId) }
                        .toTypedArray(), prefs.getWeatherUpdateRateType(0)
                )
            }
            GeneralSettingsRvAdapter.Type.MAP -> Unit
        }
    }

    private fun updateAll() {
        // Rebuilds the adapter list on the handler's looper
        handler.post {
            // Clearing first keeps rows from piling up across rebuilds. The order of the calls
            // below sets the row order.
            adapterObjects.clear()
            updateSettings()
            updateAdvertisement()
            updateMeasurementUnits()
            updateMapTypes()
            updateMapParams()
            viewState.notifyDataSetChanged()
        }
    }

    private fun updateSettings() {
        // The row shows on only if the permission is granted now and the preference is true, with
        // true as the default. If the permission is revoked, the row shows off while the stored
        // preference stays true.
        val determineLocation = if (isLocationPermissionGranted()) {
            prefs.isDetermineLocation(true)
        } else false

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterLocationTumblerData(
                determineLocation
            )
        )
    }

    private fun updateAdvertisement() {
        // The advertisement row appears only while no subscription is active.
        if (!prefs.isSubscriptionActive()) {
            adapterObjects.add(GeneralSettingsRvAdapter.AdapterAdvertisementData())
        }
    }

    private fun updateMeasurementUnits() {
        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterCategoryData(
                appContext.getString(
                    R.string.measurement_units
                )
            )
        )

        // Each unit row reads its stored index, default 0, twice. Once it goes through fromInt for
        // the displayed label, and once it is used as the checked segment.
        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterSegmentedControlData(
                appContext.getString(R.string.temperature),
                appContext.getString(TemperatureType.fromInt(prefs.getTemperatureType(0)).stringId),
                GeneralSettingsRvAdapter.SegmentedControlType.TEMP,
                prefs.getTemperatureType(0)
            )
        )

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterSegmentedControlData(
                appContext.getString(R.string.wind_speed),
                appContext.getString(WindSpeedType.fromInt(prefs.getWindSpeedType(0)).stringId),
                GeneralSettingsRvAdapter.SegmentedControlType.WIND_SPEED,
                prefs.getWindSpeedType(0)
            )
        )

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterSegmentedControlData(
                appContext.getString(R.string.pressure),
                appContext.getString(PressureType.fromInt(prefs.getPressureType(0)).stringId),
                GeneralSettingsRvAdapter.SegmentedControlType.PRESSURE,
                prefs.getPressureType(0)
            )
        )

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterSegmentedControlData(
                appContext.getString(R.string.distance),
                appContext.getString(DistanceType.fromInt(prefs.getDistanceType(0)).stringId),
                GeneralSettingsRvAdapter.SegmentedControlType.DISTANCE,
                prefs.getDistanceType(0)
            )
        )
    }

    private fun updateMapTypes() {
        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterCategoryData(
                appContext.getString(
                    R.string.maps
                )
            )
        )

        // An unset map type reads as 0. Each radio row below is checked when its GoogleMapType
        // equals this stored type.
        val type = GoogleMapType.fromInt(prefs.getMapType(0))

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterRadioData(
                R.string.normal,
                type == GoogleMapType.ORDINARY,
                GeneralSettingsRvAdapter.MapType.ORDINARY
            )
        )

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterRadioData(
                R.string.satellite,
                type == GoogleMapType.SATELLITE,
                GeneralSettingsRvAdapter.MapType.SATELLITE
            )
        )

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterRadioData(
                R.string.terrain,
                type == GoogleMapType.RELIEF,
                GeneralSettingsRvAdapter.MapType.RELIEF
            )
        )

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterRadioData(
                R.string.hybrid,
                type == GoogleMapType.HYBRID,
                GeneralSettingsRvAdapter.MapType.HYBRID
            )
        )
    }

    private fun updateMapParams() {
        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterCategoryData(
                appContext.getString(R.string.weather_map_params)
            )
        )

        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterSelectData(
                appContext.getString(R.string.speed),
                appContext.getString(LoopSpeedType.fromInt(prefs.getLoopSpeedType(0)).stringId),
                GeneralSettingsRvAdapter.Type.LOOP_SPEED
            )
        )

        // The legend switch defaults to on when no value is stored.
        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterTumblerData(
                R.string.legend,
                prefs.isLegendTypeTurnedOn(true),
                GeneralSettingsRvAdapter.TumblerType.LEGEND
            )
        )

        // The label comes from the stored index through fromInt, the same index that
        // onSelectDialogPositiveClicked writes.
        adapterObjects.add(
            GeneralSettingsRvAdapter.AdapterSelectData(
                appContext.getString(R.string.weather_update_rate),
                appContext.getString(WeatherUpdateRateType.fromInt(prefs.getWeatherUpdateRateType(0)).stringId),
                GeneralSettingsRvAdapter.Type.WEATHER_UPDATE_RATE
            )
        )
    }

    /**
     * The view makes the actual request, and its result must be passed back into
     * onRequestPermissionsResult.
     */
    private fun requestLocationPermission(requestCode: Int) {
        viewState.requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
    }

    private fun isLocationPermissionGranted(): Boolean {
        // This check is used both before asking for the permission and on every rebuild of the
        // location row.
        return ContextCompat.checkSelfPermission(appContext,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
