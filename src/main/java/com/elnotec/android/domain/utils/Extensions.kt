/*
 * Returns forecast, fire, storm cell and lightning data for a coordinate. It serves the copy saved
 * in DbRepository while that copy is younger than the age limit set by WeatherUpdateRateType, and
 * otherwise downloads fresh data from AerisApiRepository and saves it. All four providers follow
 * the same order: take one timestamp, turn the rate into milliseconds with getThresholdDifference,
 * read the db, compare the record's age, then either return the stored data or download and save.
 * Forecasts are stored as a Gson JSON string, while the other three hand their lists to the
 * repository directly.
 */
package com.elnotec.android.domain.utils

import android.util.Log
import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.ForecastWeather
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.google.gson.Gson
import java.util.Date

// region [Providers]

suspend fun getCachedOrDownloadedForecastWeather(
    lat: Double,
    lng: Double,
    type: String,
    limit: Int,
    dbRepository: DbRepository,
    aerisApiRepository: AerisApiRepository,
    gson: Gson,
    weatherUpdateRateType: WeatherUpdateRateType,
    from: String = "",
    to: String = ""
): ForecastWeather {
    // One Date serves both the age check and the saved timestamp, so the age of a new record is
    // measured from when this request started.
    val currentDate = Date()
    val thresholdDifference = getThresholdDifference(weatherUpdateRateType)
    val forecastWeatherDb = dbRepository.getForecastWeather(lat, lng, type, limit, from, to)
    // The record is reused only while its age is strictly below the limit. With HOUR_2 the limit
    // is 7,200,000 ms, so a record saved 90 minutes ago (5,400,000 ms) is reused, and one exactly
    // two hours old is downloaded again.
    return if (forecastWeatherDb != null && (currentDate.time - forecastWeatherDb.added.time) < thresholdDifference) {
        Log.d("ForecastWeatherProvider","Retrieving from db: $lat, $lng, $type")
        // Rebuilds the response from the JSON string that the download branch stored with
        // gson.toJson.
        forecastWeatherDb.toForecastWeather(gson)
    } else {
        Log.d("ForecastWeatherProvider","Retrieving from api: $lat, $lng, $type")
        val forecastWeather = aerisApiRepository.getForecastWeatherByCoords(lat, lng, type, limit.toString(), from, to, "YOUR_AERIS_CLIENT_ID", "YOUR_AERIS_CLIENT_SECRET")
        // The save uses the same lat, lng, type, limit, from and to as the lookup above, so later
        // calls with matching arguments can find this record within the limit.
        dbRepository.saveForecastWeather(currentDate, gson.toJson(forecastWeather), type, limit, from, to, lat, lng)
        return forecastWeather
    }
}

suspend fun getCachedOrDownloadedFires(
    lat: Double,
    lng: Double,
    limit: Int,
    filter: String,
    radius: String,
    dbRepository: DbRepository,
    aerisApiRepository: AerisApiRepository,
    weatherUpdateRateType: WeatherUpdateRateType
): List<Fires> {
    val currentDate = Date()
    val thresholdDifference = getThresholdDifference(weatherUpdateRateType)
    // The lookup passes limit, filter and radius as well as the coordinate, so changing any of
    // them reads a different stored result.
    val firesDb = dbRepository.getFires(lat, lng, limit, filter, radius)
    return if (firesDb != null && (currentDate.time - firesDb.added.time) < thresholdDifference) {
        Log.d("FiresProvider","Retrieving from db: $lat, $lng, $radius, $limit, $filter")
        firesDb.firesList
    } else {
        Log.d("FiresProvider","Retrieving from api: $lat, $lng, $radius, $limit, $filter")
        // If the download throws, nothing is saved and the exception reaches the caller.
        val fires = aerisApiRepository.getFires(lat, lng, filter, limit.toString(), radius, "YOUR_AERIS_CLIENT_ID", "YOUR_AERIS_CLIENT_SECRET")
        dbRepository.saveFires(currentDate, fires, lat, lng, limit, filter, radius)
        fires
    }
}

suspend fun getCachedOrDownloadedStormCells(
    lat: Double,
    lng: Double,
    limit: Int,
    filter: String,
    radius: String,
    dbRepository: DbRepository,
    aerisApiRepository: AerisApiRepository,
    weatherUpdateRateType: WeatherUpdateRateType
): List<StormCells> {
    val currentDate = Date()
    val thresholdDifference = getThresholdDifference(weatherUpdateRateType)
    val stormCellsDb = dbRepository.getStormCells(lat, lng, limit, filter, radius)
    return if (stormCellsDb != null && (currentDate.time - stormCellsDb.added.time) < thresholdDifference) {
        Log.d("StormCellsProvider","Retrieving from db: $lat, $lng, $radius, $limit, $filter")
        // The storm cell record exposes its list through a field named firesList, which this
        // branch returns.
        stormCellsDb.firesList
    } else {
        Log.d("StormCellsProvider","Retrieving from api: $lat, $lng, $radius, $limit, $filter")
        val stormCells = aerisApiRepository.getStormCells(lat, lng, filter, limit.toString(), radius, "YOUR_AERIS_CLIENT_ID", "YOUR_AERIS_CLIENT_SECRET")
        dbRepository.saveStormCells(currentDate, stormCells, lat, lng, limit, filter, radius)
        stormCells
    }
}

suspend fun getCachedOrDownloadedLightnings(
    lat: Double,
    lng: Double,
    limit: Int,
    filter: String,
    radius: String,
    dbRepository: DbRepository,
    aerisApiRepository: AerisApiRepository,
    weatherUpdateRateType: WeatherUpdateRateType
): List<Lightnings> {
    val currentDate = Date()
    val thresholdDifference = getThresholdDifference(weatherUpdateRateType)
    val lightningsDb = dbRepository.getLightnings(lat, lng, limit, filter, radius)
    return if (lightningsDb != null && (currentDate.time - lightningsDb.added.time) < thresholdDifference) {
        Log.d("LightningsProvider","Retrieving from db: $lat, $lng, $radius, $limit, $filter")
        // As with storm cells, the stored lightning list is read from firesList.
        lightningsDb.firesList
    } else {
        Log.d("LightningsProvider","Retrieving from api: $lat, $lng, $radius, $limit, $filter")
        val lightnings = aerisApiRepository.getLightnings(lat, lng, filter, limit.toString(), radius, "YOUR_AERIS_CLIENT_ID", "YOUR_AERIS_CLIENT_SECRET")
        dbRepository.saveLightnings(currentDate, lightnings, lat, lng, limit, filter, radius)
        lightnings
    }
}
// endregion [Providers]

// region [Utils]
private fun getThresholdDifference(weatherUpdateRateType: WeatherUpdateRateType): Int {
    // This when has no else branch, so adding a WeatherUpdateRateType constant will not compile
    // until it is mapped here.
    val thresholdMinutes = when (weatherUpdateRateType) {
        WeatherUpdateRateType.HOUR_1 -> 60
        WeatherUpdateRateType.HOUR_2 -> 120
        WeatherUpdateRateType.HOUR_3 -> 180
        WeatherUpdateRateType.HOUR_6 -> 360
    }
    // Converts minutes to milliseconds. HOUR_6 gives 360 × 60 × 1,000 = 21,600,000, which fits
    // easily in an Int and is widened to Long when compared.
    return thresholdMinutes * 60 * 1_000
}
// endregion [Utils]
