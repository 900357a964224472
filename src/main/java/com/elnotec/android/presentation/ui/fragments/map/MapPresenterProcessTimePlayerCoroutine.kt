package com.elnotec.android.presentation.ui.fragments.map

import android.location.Geocoder
import android.util.Log
import com.elnotec.android.domain.enums.LoopSpeedType
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun MapPresenter.processTimePlayerCoroutine(lat: Double, lng: Double) {
    try {
        val weatherResponse = getCurrentWeatherSixHourlyByCoordUseCase.get(
            GetCurrentWeatherSixHourlyByCoordUseCase.Request(lat, lng)
        )
        val isPlay = prefs.isTimePlayerActive()
        val geocoder = Geocoder(appContext, Locale.getDefault())
        // The city name comes from the coordinates in the response, not the requested ones; a
        // missing address or locality goes through valueOrEmpty.
        val cityPlayer = withContext(Dispatchers.Main) { valueOrEmpty(geocoder.getFromLocation(weatherResponse.lat, weatherResponse.lng, 1).firstOrNull()?.locality) }
        viewState.setTimePlayerParams(stepsInMinutes, weatherResponse, LoopSpeedType.fromInt(prefs.getLoopSpeedType(0)), isPlay, cityPlayer)
        // Set only after the view has received its parameters; any earlier exception skips this
        // and leaves the flag unchanged.
        isPlayerEnabled = true
        updateTimePlayerStatus(isPlay)
    } catch (exception: Exception) {
        Log.e(MapPresenter::class.java.name, exception.message, exception)
    }
}

internal suspend fun MapPresenter.updateTimePlayerWeatherDataCoroutine(lat: Double, lng: Double) {
    try {
        val weatherResponse = getCurrentWeatherSixHourlyByCoordUseCase.get(
            GetCurrentWeatherSixHourlyByCoordUseCase.Request(lat, lng)
        )
        val geocoder = Geocoder(appContext, Locale.getDefault())
        val cityPlayer = withContext(Dispatchers.Main) { valueOrEmpty(geocoder.getFromLocation(weatherResponse.lat, weatherResponse.lng, 1).firstOrNull()?.locality) }
        // Unlike the initial setup, this leaves the play state and player flag as they are.
        viewState.updateTimePlayerParams(stepsInMinutes, weatherResponse, LoopSpeedType.fromInt(prefs.getLoopSpeedType(0)), cityPlayer)
    } catch (exception: Exception) {
        Log.e(MapPresenter::class.java.name, exception.message, exception)
    }
}
