/*
 * Builds the weather details list for one map location and keeps its favorite state in step with
 * storage. On view creation it reads the marker's coordinates from the bundle. It then loads the
 * favorite count, daily and hourly weather and the favorite status, and fills one shared list of
 * row objects in a fixed order: overview, current, stats, optional ad, 24-hour, then daily
 * forecast. Favorite toggling rewrites the first row in place, so it depends on the overview row
 * staying at index 0. Hourly data for a later day is fetched on request and sent straight to the
 * view. All work runs in GlobalScope coroutines on the main dispatcher, and failures are only
 * logged.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.enums.PressureType
import com.elnotec.android.domain.enums.TemperatureType
import com.elnotec.android.domain.enums.WindSpeedType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherHourlyByCoordUseCase
import com.elnotec.android.domain.usecase.GetFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.GetFutureWeatherHourlyByCoordUseCase
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter24HoursForecastData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter24HoursForecastItemData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter7Days24HourlyForecastItemData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter7DaysItemData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter7DaysTitleData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.AdapterAdvertisement
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.AdapterCurrentData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.AdapterOverviewData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.AdapterStatsData
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.ClickClose
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.ClickFavorite
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.ClickLocations
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper
import com.elnotec.android.presentation.ui.utils.processBackgroundGradient
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.terrakok.cicerone.Router

@InjectViewState
class SingleDetailsPresenter @Inject constructor(
    private val appContext: Context,
    private val getCurrentWeatherDailyByCoordUseCase: GetCurrentWeatherDailyByCoordUseCase,
    private val getCurrentWeatherHourlyByCoordUseCase: GetCurrentWeatherHourlyByCoordUseCase,
    private val saveFavoriteLocationUseCase: SaveFavoriteLocationUseCase,
    private val removeFavoriteLocationUseCase: RemoveFavoriteLocationUseCase,
    private val getFavoriteLocationUseCase: GetFavoriteLocationUseCase,
    private val getAllFavoriteLocationsUseCase: GetAllFavoriteLocationsUseCase,
    private val getFutureWeatherHourlyByCoordUseCase: GetFutureWeatherHourlyByCoordUseCase,
    private val prefs: Prefs,
    private val router: Router,
    private val weatherConditionMapper: WeatherConditionMapper) : BasePresenter<SingleDetailsView>(router) {

    companion object {
        const val TAG = "SingleDetailsPresenter"
    }

    /**
     * Shared formatter for hourly labels, sunrise and sunset. SimpleDateFormat keeps mutable
     * state, and each use here runs on the main dispatcher.
     */
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The same instance is handed to the view's adapter once. Later code mutates it and calls
     * notifyDataSetChanged rather than passing a new list.
     */
    private val adapterObjects:ArrayList<Any> = arrayListOf()
    private var isFavorite = false
    private var lat:Double = 0.0
    private var lng:Double = 0.0
    /**
     * Refreshed only in updateAll. It drives the free-tier limit in onRvClicked.
     */
    private var amounOfFavoriteLocations = 0


    /**
     * The bundle must hold a WeatherMarkerData under this key. A null bundle, missing key or other
     * type throws at the cast, before any loading starts.
     */
    fun onViewCreated(bundle: Bundle?) {
        // The adapter is bound to the still-empty shared list before any data arrives.
        viewState.initAdapter(adapterObjects)

        val coords = bundle?.getSerializable("coords_for_details_screen")
        coords as WeatherMarkerData
        updateAll(coords.lat,coords.lng)

    }

    private fun clearAdapter() {
        adapterObjects.clear()
        viewState.notifyDataSetChanged()
    }

    /**
     * Chooses the action by the type of the clicked marker object. Any other object is ignored.
     */
    fun onRvClicked(any: Any) {
        if (any is ClickClose)
             viewState.closeScreen()
        else if (any is ClickLocations)
            viewState.showLocations()
        else if (any is ClickFavorite){
            // Subscribers can always toggle, and anyone can remove an existing favorite. A
            // non-subscriber can only add while fewer than 2 favorites are stored. With 2 stored
            // and this place not a favorite, the premium screen shows; with 1 stored, the save
            // goes ahead.
            if (prefs.isSubscriptionActive())
                onFavoriteBtnClicked()
            else if (isFavorite) {
                onFavoriteBtnClicked()
            }
            else if (amounOfFavoriteLocations >= 2) {
                viewState.showPremiumScreen()
            }
            else {
                onFavoriteBtnClicked()
            }
        }
    }

    /**
     * Uses the lat and lng fields set by the last successful updateAll, not the bundle's values.
     */
    private fun onFavoriteBtnClicked() = GlobalScope.launch(Dispatchers.Main) {
        try {
            // The new value decides between save and remove, and is kept once the store has it.
            val favorite = !isFavorite
            if (!favorite){
                removeFavoriteLocationUseCase.remove(RemoveFavoriteLocationUseCase.Request(lat,lng))
            } else {
                saveFavoriteLocationUseCase.save(SaveFavoriteLocationUseCase.Request(lat, lng))
            }
            // The flag changes only after the save or remove call returns. If that call throws,
            // the catch logs it and both the flag and the overview row stay unchanged.
            isFavorite = favorite

            // Relies on processResponse adding the overview row first. copy() keeps the row's
            // other fields and replaces only the favorite flag.
            val obj = adapterObjects[0] as AdapterOverviewData
            adapterObjects[0] = obj.copy(isFavorite = isFavorite)
            viewState.notifyDataSetChanged()

            if (isFavorite)
                viewState.notifyFavoritePlaceAdded(lat,lng)
            else
                viewState.notifyFavoritePlaceRemoved(lat,lng)

        } catch (e:Exception){
            Log.e(TAG,e.message,e)
        }
    }

    /**
     * Steps run in sequence: show progress, empty the list, then four awaited loads. The lat and
     * lng fields are stored only after every load succeeds, so a failed load keeps the earlier
     * coordinates (initially 0.0, 0.0) for favorite actions. The finally hides the progress dialog
     * on both paths.
     */
    private fun updateAll(lat: Double, lng: Double) = GlobalScope.launch(Dispatchers.Main) {
        viewState.showProgressDialog()
        clearAdapter()
        try {

            Log.d(TAG,"Updating details with $lat $lng")
            val allFavoriteResponse = getAllFavoriteLocationsUseCase.get()
            // `!!` throws on a null list. The catch below logs it and nothing is rendered.
            amounOfFavoriteLocations = allFavoriteResponse.list!!.size
            val currentDailyList= getCurrentWeatherDailyByCoordUseCase.get(GetCurrentWeatherDailyByCoordUseCase.Request(lat, lng))
            val currentHourlyList = getCurrentWeatherHourlyByCoordUseCase.get(GetCurrentWeatherHourlyByCoordUseCase.Request(lat, lng))
            val favoriteResponse = getFavoriteLocationUseCase.get(GetFavoriteLocationUseCase.Request(lat, lng))

            // The place counts as a favorite when the store returns a record for these exact
            // coordinates.
            isFavorite = favoriteResponse.favoriteLocation != null
            this@SingleDetailsPresenter.lat = lat
            this@SingleDetailsPresenter.lng = lng

            processResponse(lat, lng, currentDailyList, currentHourlyList)
        } catch (e:Exception){
            Log.e(TAG,e.message,e)
        } finally {
            viewState.hideProgressDialog()
        }
    }

    /**
     * Public entry for a day's hourly forecast between from and to. Results skip adapterObjects
     * and go straight to the view as "HH:mm" labels, icons and temperatures. On failure nothing is
     * sent.
     */
    fun requestFutureWeather24Hours(lat: Double, lng: Double, from: String, to: String) = GlobalScope.launch(Dispatchers.Main) {
        val result = arrayListOf<Adapter7Days24HourlyForecastItemData>()
        try {
            val list = getFutureWeatherHourlyByCoordUseCase.get((GetFutureWeatherHourlyByCoordUseCase.Request(lat, lng, from = from,to = to )))
            for (item in list){
                result.add(Adapter7Days24HourlyForecastItemData(timeFormat.format(item.time),weatherConditionMapper.mapIcon(item.icon),item.temperature))
            }

            viewState.updateMapDetailsFuture24HoursForecastData(result)

        } catch (e:Exception){
            Log.e(TAG,e.message,e)
        }
    }

    /**
     * Call order sets the row order, and the overview must stay first for onFavoriteBtnClicked.
     * The function suspends because provideOverview geocodes on the IO dispatcher. An empty daily
     * or hourly list throws at index 0, and updateAll catches it.
     */
    private suspend fun processResponse(lat: Double, lng: Double, currentDailyList: List<GetCurrentWeatherDailyByCoordUseCase.Response>, currentHourlyList: List<GetCurrentWeatherHourlyByCoordUseCase.Response>) {

        // Cleared again right before rebuilding, so rows are never appended to an older set.
        adapterObjects.clear()
        viewState.updateBackgroundOfRootView(currentDailyList[0].tempC)
        provideOverview(lat, lng, currentHourlyList)
        provideCurrentData(currentDailyList, currentHourlyList)
        provideCurrentStats(currentDailyList)
        provideAdvertisement()
        provide24HoursForecast(currentDailyList,currentHourlyList)
        provide7DaysForecast(currentDailyList)
        viewState.notifyDataSetChanged()
    }

    private suspend fun provideOverview(lat: Double, lng: Double, currentHourlyList: List<GetCurrentWeatherHourlyByCoordUseCase.Response>) {
        // The blocking Geocoder lookup runs on the IO dispatcher. Only IOException becomes an
        // empty list; other exceptions propagate to updateAll.
        val gc = Geocoder(appContext, Locale.getDefault())
        // Uses the locality of the first match, or "-" when the lookup returns nothing or fails.
        val list = withContext(Dispatchers.IO) {
            try {
                gc.getFromLocation(lat, lng, 1)
            } catch (e: IOException) {
                emptyList<Address>()
            }
        }
        // The third argument is true only when the stored temperature type equals
        // TemperatureType.CELSIUS.value.
        adapterObjects.add(AdapterOverviewData(list.firstOrNull()?.locality ?: "-",
                isFavorite,
                prefs.getTemperatureType(0) == TemperatureType.CELSIUS.value))
    }

    /**
     * Temperature, feels-like and description come from the first hourly entry. Icon, sunrise and
     * sunset come from the first daily entry.
     */
    private fun provideCurrentData(dailyList: List<GetCurrentWeatherDailyByCoordUseCase.Response>, hourlyList: List<GetCurrentWeatherHourlyByCoordUseCase.Response>) {
        val firstHourly = hourlyList[0]
        val firstDaily = dailyList[0]
        adapterObjects.add(AdapterCurrentData(hourlyList[0].temperature,
                hourlyList[0].feelsLikeTemp,
                weatherConditionMapper.mapIcon(firstDaily.icon),
                firstHourly.desc,timeFormat.format(firstDaily.sunrise),
                timeFormat.format(firstDaily.sunset)))
    }

    private fun provideCurrentStats(dailyList: List<GetCurrentWeatherDailyByCoordUseCase.Response>) {
        // Stats use today's daily entry. Pressure and wind units are read from prefs and converted
        // with fromInt.
        dailyList[0].run {
            adapterObjects.add(AdapterStatsData(humidity,
                    pressure,
                    PressureType.fromInt(prefs.getPressureType(0)),
                    windSpeed,
                    WindSpeedType.fromInt(prefs.getWindSpeedType(0)),
                    windDir))
        }
    }

    private fun provideAdvertisement() {
        // The ad row is added only for non-subscribers, so every later row shifts by one index
        // depending on subscription.
        if (!prefs.isSubscriptionActive())
            adapterObjects.add(AdapterAdvertisement())
    }

    private fun provide24HoursForecast(dailyList: List<GetCurrentWeatherDailyByCoordUseCase.Response>, hourlyList: List<GetCurrentWeatherHourlyByCoordUseCase.Response>) {
        val currentDay = dailyList[0]
        val data = arrayListOf<Adapter24HoursForecastItemData>()

        // Format for the header date
        val dateFormatter = SimpleDateFormat("EEEE, dd MMM", Locale.getDefault())

        // The first hourly item is labelled with the "now" string. The others show the "HH:mm" of
        // their date.
        hourlyList.forEachIndexed { index, it ->
            data.add(Adapter24HoursForecastItemData(if (index == 0) appContext.getString(R.string.now) else timeFormat.format(it.date), weatherConditionMapper.mapIcon(it.icon), it.temperature, it.precipProbability))
        }

        // The header date is formatted from today's sunrise timestamp as day name, day of month
        // and short month.
        val dateString = dateFormatter.format(currentDay.sunrise)
        adapterObjects.add(Adapter24HoursForecastData(dateString,
                processBackgroundGradient(dailyList[0].tempC),
                currentDay.minTemp,
                currentDay.maxTemp,
                data))
    }

    private fun provide7DaysForecast(dailyList: List<GetCurrentWeatherDailyByCoordUseCase.Response>) {
        // A title row comes first, then one row per day from index 1 on.
        adapterObjects.add(Adapter7DaysTitleData())

        val formatter = SimpleDateFormat("EEEE, dd MMM.", Locale.getDefault())

        // Index 0 is today, shown in the rows above. Index 1 uses the "tomorrow" string, and the
        // rest use the formatted date with its first letter uppercased by capitalize(). Each row
        // carries dateForRequest plus the lat and lng fields, which updateAll assigns before
        // calling processResponse.
        dailyList.forEachIndexed { index, it ->
            if (index == 0) return@forEachIndexed // skip first (already shown)
            adapterObjects.add(Adapter7DaysItemData(weatherConditionMapper.mapIcon(it.icon),
                    if(index==1) appContext.getString(R.string.tomorrow) else formatter.format(it.sunrise).capitalize(),
                    it.desc, it.maxTemp, it.minTemp,
                    AdapterStatsData(it.humidity,
                            it.pressure,
                            PressureType.fromInt(prefs.getPressureType(0)),
                            it.windSpeed,
                            WindSpeedType.fromInt(prefs.getWindSpeedType(0)),
                            it.windDir),it.dateForRequest, lat, lng))
        }
    }
}
