/*
 * Runs a looping time player over forecast steps and keeps the seek bar, the step list and the map
 * in step. onSetParams stores the steps and builds a runnable that shows one step per tick and
 * posts itself again on the handler. onContinueRequest starts or resumes it; onPauseRequest and
 * onDestroy remove it. Every shown step, from the loop or from a seek-bar move, goes through
 * updateUI, which updates the view and posts the step's time on EventBus for the map.
 */
package com.elnotec.android.presentation.ui.fragments.map.timePlayer

import android.os.Handler
import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.elnotec.android.domain.enums.LoopSpeedType
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import com.elnotec.android.domain.utils.Constants
import com.elnotec.android.presentation.ui.EventsData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

@InjectViewState
class TimePlayerPresenter : MvpPresenter<TimePlayerView>() {

    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * presenter.
     */
    private val handler = Handler()
    private var delayMillis = 3000L
    /**
     * Each step owns 20 percent of the seek bar, so five steps fill it; halfStepInPercent marks a
     * step's centre.
     */
    private val oneStepInPercent = 20
    private val halfStepInPercent = oneStepInPercent / 2

    private var stepTimestamps: List<Long>? = null
    private var runnable: Runnable? = null

    fun onSetParams(
        stepTimestamps: List<Long>,
        twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response,
        loopSpeedType: LoopSpeedType,
        startPlayer: Boolean
    ) {
        this.stepTimestamps = stepTimestamps
        viewState.changeSeekBarBackground(false)
        viewState.initAdapter(stepTimestamps, twoHourlyForecast)
        // Stops the loop from earlier parameters before its runnable is replaced, so only one
        // chain of posts stays alive.
        if (runnable != null) {
            handler.removeCallbacks(runnable)
        }
        updateDelay(loopSpeedType)
        // Loop position lives in these locals, captured by the runnable, and each onSetParams
        // restarts at step 0; the loop draws step i at progress 20 * (i + 1), so step 0 at 20 and
        // step 4 at 100.
        var currentStep = 0
        var currentProgress = halfStepInPercent
        viewState.disableDragging()
        runnable = object : Runnable {
            override fun run() {
                updateUI(stepTimestamps[currentStep], currentProgress + halfStepInPercent)
                viewState.notifyUpdated(currentStep)
                currentStep++
                if (currentStep > stepTimestamps.size - 1) {
                    // After the last step the loop wraps to step 0 and progress 10.
                    currentProgress = halfStepInPercent
                    currentStep = 0
                } else {
                    currentProgress += oneStepInPercent
                }
                // Posting itself again keeps the loop going until removeCallbacks drops it.
                handler.postDelayed(this, delayMillis)
            }
        }
        // The runnable is only built here; with startPlayer true nothing is shown or posted until
        // onContinueRequest runs it. stepTimestamps must not be empty, since step 0 is read.
        if (!startPlayer) {
            updateUI(stepTimestamps[currentStep], currentProgress + halfStepInPercent)
        }
    }

    fun onContinueRequest() {
        Amplitude.getInstance()
            .logEvent("weather_radar_player", Constants.Amplitude.trackWeatherRadarPlayer(true))
        // Runs one tick at once from the saved loop position instead of waiting delayMillis; that
        // tick schedules the next.
        runnable?.run()
        viewState.changeSeekBarBackground(false)
        viewState.disableDragging()
    }

    fun onPauseRequest() {
        Amplitude.getInstance()
            .logEvent("weather_radar_player", Constants.Amplitude.trackWeatherRadarPlayer(false))
        handler.removeCallbacks(runnable)
        viewState.enableDragging()
    }

    override fun onDestroy() {
        // The loop would outlive its map and post time stamps to the next one.
        handler.removeCallbacks(runnable)
    }

    /**
     * The stamp's decimal digits are read as yyyyMMddHHmmss; a value that doesn't fit the pattern
     * makes parse throw ParseException.
     */
    private fun updateUI(stepTimestamp: Long, progress: Int) {
        val stf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val date = stf.parse(stepTimestamp.toString())
        viewState.setActualTime(date)
        viewState.setRelativeTime(date)
        viewState.setSeekBarProgress(progress)
        setMapTimeStamp(date)
    }

    /**
     * Posts the time as epoch milliseconds in an EventsData on the default EventBus, for any
     * subscriber.
     */
    fun setMapTimeStamp(date: Date) {
        val cal = Calendar.getInstance()
        cal.time = date

        val event = EventsData()
        event.timeStamp = cal.timeInMillis
        EventBus.getDefault().post(event)
    }

    /**
     * Snaps to the step whose centre (10, 30, 50, ...) is nearest, and strict < keeps the earlier
     * step on a tie. Progress 41 is 11 from 30 and 9 from 50, so step 2 wins and the bar jumps to
     * 50. Steps must be stored by onSetParams first.
     */
    fun onSeekBarChanged(progress: Int) {
        var minDiff: Int = Integer.MAX_VALUE
        var closestStepTime: Long = Long.MAX_VALUE
        var closestStepIndex = 0
        var closestStepProgress = 0
        if (stepTimestamps != null) {
            var iteratedProgress = oneStepInPercent / 2
            stepTimestamps?.forEachIndexed { index, step ->
                val diff = Math.abs(progress - iteratedProgress)
                if (diff < minDiff) {
                    minDiff = diff
                    closestStepTime = stepTimestamps!![index]
                    closestStepIndex = index
                    closestStepProgress = iteratedProgress
                }
                iteratedProgress += oneStepInPercent
            }
        }
        updateUI(closestStepTime, closestStepProgress)
        viewState.notifyUpdated(closestStepIndex)
    }

    /**
     * Slow, medium and high give 4, 3 and 2 seconds between ticks; the new value applies from the
     * next post.
     */
    private fun updateDelay(loopSpeedType: LoopSpeedType) {
        delayMillis = when (loopSpeedType) {
            LoopSpeedType.SLOW -> 4000L
            LoopSpeedType.MEDIUM -> 3000L
            LoopSpeedType.HIGH -> 2000L
        }
    }

}
