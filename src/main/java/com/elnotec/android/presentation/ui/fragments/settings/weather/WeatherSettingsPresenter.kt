/*
 * Builds the row list for the weather settings screen from stored preferences and turns row clicks
 * into preference writes. The same mutable list is handed to the view once, in onViewCreated;
 * after that each map or switch click writes prefs, logs an Amplitude event and calls updateAll,
 * which rebuilds the list in place in a posted Handler task and then asks the view to redraw. The
 * view receives the list only that once, so rebuilding must mutate adapterObjects rather than
 * replace it.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather

import android.os.Handler

import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.enums.WeatherMapType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.utils.Constants
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.utils.WeatherState

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class WeatherSettingsPresenter @Inject constructor(private val prefs: Prefs,
                                                   router: Router) : BasePresenter<WeatherSettingsView>(router) {

    /**
     * Row models in display order, cleared and refilled by every updateAll. With no subscription
     * it holds 16 rows: the premium row, a header with eight map radios, and a header with five
     * switches; with a subscription the premium row is left out, giving 15.
     */
    private val adapterObjects = mutableListOf<Any>()
    /**
     * Created without a looper argument, so posted tasks run on the looper of the thread that
     * builds the presenter.
     */
    private val handler = Handler()

    fun onViewCreated() {
        // The list is still empty here; it is filled by the task that updateAll posts, followed by
        // a redraw.
        viewState.initAdapter(adapterObjects, prefs.isSubscriptionActive())
        updateAll()
    }

    fun onRvClicked(any: Any) {
        // AdapterCategoryData rows and any other type match no branch and are ignored.
        when (any) {
            is WeatherSettingsRvAdapter.AdapterPremiumData -> {
                onPremiumClicked()
            }
            is WeatherSettingsRvAdapter.AdapterCheckData -> {
                onCheckClicked(any.type, any.isChecked)
            }
            is WeatherSettingsRvAdapter.AdapterRadioData -> {
                onRadioClicked(any.type)
            }
        }
    }

    private fun onPremiumClicked() {
        viewState.showPremiumScreen()
    }

    private fun onRadioClicked(type: WeatherSettingsRvAdapter.CheckType) {
        // An exhaustive when expression, so a new CheckType constant will not compile until it
        // gets a mapping here.
        val weatherMapType = when(type) {
            WeatherSettingsRvAdapter.CheckType.RAIN                    -> WeatherMapType.RAIN
            WeatherSettingsRvAdapter.CheckType.CLOUDS                  -> WeatherMapType.CLOUDS
            WeatherSettingsRvAdapter.CheckType.STORMS_AND_HURRICANES   -> WeatherMapType.STORMS_AND_HURRICANES
            WeatherSettingsRvAdapter.CheckType.TEMPERATURE             -> WeatherMapType.TEMPERATURE
            WeatherSettingsRvAdapter.CheckType.WIND                    -> WeatherMapType.WIND
            WeatherSettingsRvAdapter.CheckType.WAVES                   -> WeatherMapType.WAVES
            WeatherSettingsRvAdapter.CheckType.CURRENTS                -> WeatherMapType.CURRENTS
            WeatherSettingsRvAdapter.CheckType.PRESSURE                -> WeatherMapType.PRESSURE
        }

        Amplitude.getInstance().logEvent("settings_map_type", Constants.Amplitude.trackSettingsMapType(weatherMapType))

        prefs.setWeatherMapType(weatherMapType.value)
        // Marking the type as chosen makes updateWeatherMap read the stored value from now on
        // instead of using the temperature-based fallback.
        prefs.setWeatherMapTypeSetAtLeastOnce()
        updateAll()
    }

    private fun onCheckClicked(type: WeatherSettingsRvAdapter.TumblerType, isChecked: Boolean) {
        // The row carries the switch state shown before the tap, so its inverse is the new state:
        // a switch shown on stores false.
        val inverseCheckedCondition = !isChecked
        // Only the hurricane, fire, storm and lightning switches assign a name; the world map
        // switch logs the event with this initial value.
        var name = ""

        when(type) {
            WeatherSettingsRvAdapter.TumblerType.WEATHER_WORLD_MAP -> {
                prefs.setWorldWeatherMapCondition(inverseCheckedCondition)
            }

            WeatherSettingsRvAdapter.TumblerType.HURRICANE -> {
                prefs.setHurricaneCondition(inverseCheckedCondition)
                name = "hurricane"
            }

            WeatherSettingsRvAdapter.TumblerType.FIRE -> {
                prefs.setFireCondition(inverseCheckedCondition)
                name = "fire"
            }

            WeatherSettingsRvAdapter.TumblerType.STORM -> {
                prefs.setStormCondition(inverseCheckedCondition)
                name = "storm"
            }

            WeatherSettingsRvAdapter.TumblerType.LIGHTNING -> {
                prefs.setLightningsCondition(inverseCheckedCondition)
                name = "lightning"
            }
        }
        Amplitude.getInstance().logEvent("settings_cataclysms", Constants.Amplitude.trackSettingsCataclysms(name))
        updateAll()
    }

    private fun updateAll() {
        // Posting defers the rebuild to a later run of the handler's looper, so the list is
        // cleared and refilled within one task, and notifyDataSetChanged follows directly after
        // the refill.
        handler.post {
            adapterObjects.clear()

            // Subscription state is reread on every rebuild, so the premium row disappears on the
            // next update after the subscription turns active.
            if (!prefs.isSubscriptionActive()) {
                adapterObjects.add(WeatherSettingsRvAdapter.AdapterPremiumData())
            }

            updateWeatherMap()
            updateWeatherOverlays()
            viewState.notifyDataSetChanged()
        }
    }

    private fun updateWeatherMap() {
        adapterObjects.add(WeatherSettingsRvAdapter.AdapterCategoryData(R.string.choose_weather_map))

        // Chooses only the fallback passed to getWeatherMapType. Once a type has been picked, or
        // when no current temperature is known, or when WeatherState.isPositive() is true, the
        // fallback is RAIN; only before any pick and with a known, non-positive temperature is it
        // STORMS_AND_HURRICANES.
        val weatherMapType = if (prefs.weatherMapTypeSetAtLeastOnce(false)) {
            WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.RAIN.value))
        } else {
            if (WeatherState.currentMyTemp == null) {
                 WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.RAIN.value))
            } else {
                if (WeatherState.isPositive()) {
                    WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.RAIN.value))
                } else {
                    WeatherMapType.fromInt(prefs.getWeatherMapType(WeatherMapType.STORMS_AND_HURRICANES.value))
                }
            }
        }

        // Each radio is checked by comparing its type with weatherMapType, so at most one of the
        // eight appears checked.
        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.rain,
                weatherMapType == WeatherMapType.RAIN,
                WeatherSettingsRvAdapter.CheckType.RAIN))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.clouds,
                weatherMapType == WeatherMapType.CLOUDS,
                WeatherSettingsRvAdapter.CheckType.CLOUDS))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.storms_and_hurricanes,
                weatherMapType == WeatherMapType.STORMS_AND_HURRICANES,
                WeatherSettingsRvAdapter.CheckType.STORMS_AND_HURRICANES))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.temperature,
                weatherMapType == WeatherMapType.TEMPERATURE,
                WeatherSettingsRvAdapter.CheckType.TEMPERATURE))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.wind_speed,
                weatherMapType == WeatherMapType.WIND,
                WeatherSettingsRvAdapter.CheckType.WIND))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.waves,
                weatherMapType == WeatherMapType.WAVES,
                WeatherSettingsRvAdapter.CheckType.WAVES))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.currents,
                weatherMapType == WeatherMapType.CURRENTS,
                WeatherSettingsRvAdapter.CheckType.CURRENTS))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterRadioData(
                R.string.pressure,
                weatherMapType == WeatherMapType.PRESSURE,
                WeatherSettingsRvAdapter.CheckType.PRESSURE))
    }

    private fun updateWeatherOverlays() {
        adapterObjects.add(WeatherSettingsRvAdapter.AdapterCategoryData(R.string.current_weather_and_conditions))

        // Every switch falls back to false except the world weather map, which falls back to true.
        adapterObjects.add(WeatherSettingsRvAdapter.AdapterCheckData(
                R.string.storms_and_hurricanes,
                prefs.getHurricaneCondition(false),
                WeatherSettingsRvAdapter.TumblerType.HURRICANE))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterCheckData(
                R.string.world_weather_map,
                prefs.getWorldWeatherMapCondition(true),
                WeatherSettingsRvAdapter.TumblerType.WEATHER_WORLD_MAP))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterCheckData(
                R.string.fire,
                prefs.getFireCondition(false),
                WeatherSettingsRvAdapter.TumblerType.FIRE))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterCheckData(
                R.string.storm,
                prefs.getStormCondition(false),
                WeatherSettingsRvAdapter.TumblerType.STORM))

        adapterObjects.add(WeatherSettingsRvAdapter.AdapterCheckData(
                R.string.lightnings,
                prefs.getLightningsCondition(false),
                WeatherSettingsRvAdapter.TumblerType.LIGHTNING))
    }
}
