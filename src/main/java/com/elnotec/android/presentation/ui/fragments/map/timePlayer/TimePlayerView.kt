/*
 * Declares the operations a Moxy presenter performs on the time-player screen, such as setting the
 * time and place labels, seek bar progress and dragging state, and filling an adapter from step
 * timestamps and a forecast response.
 */
package com.elnotec.android.presentation.ui.fragments.map.timePlayer

import com.arellomobile.mvp.MvpView
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import java.util.Date

interface TimePlayerView: MvpView {
    fun setActualTime(date: Date)
    fun setPlaceName(place: String)
    fun setRelativeTime(date: Date)
    fun setSeekBarProgress(progress: Int)
    fun enableDragging()
    fun disableDragging()
    fun notifyUpdated(stepIndex: Int)
    fun initAdapter(stepTimestamps: List<Long>, twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response)
    /**
     * Unlike initAdapter, this call also carries the place string alongside the timestamps and
     * forecast.
     */
    fun updateAdapter(stepTimestamps: List<Long>, twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response, place: String)
    fun changeSeekBarBackground(isSingleStep: Boolean)
    fun slideTimerUp()
    fun slideTimerDown()
}
