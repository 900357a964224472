/*
 * Implements the time-player view contract as a Moxy view state that sits between the presenter
 * and its real views. Each interface method wraps its arguments in one of the nested command
 * classes and hands it to mViewCommands so the queue records it. It then calls the same method on
 * every attached view. Under AddToEndStrategy the commands stay queued. A view that attaches later
 * is brought up to date when the base class replays them in the order they were issued.
 */
package com.elnotec.android.presentation.ui.fragments.map.timePlayer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import java.util.Date

// Records each view call as a command and forwards it to the attached views, if any.
class `TimePlayerView$$State`: MvpViewState<TimePlayerView>(), TimePlayerView {

    /**
     * Every method below follows this pattern. With setActualTime(d) and no views attached,
     * beforeApply still queues the command, while the guard skips both delivery and afterApply.
     * The date d then reaches a view only when the state replays its queue on attach.
     */
    override fun setActualTime(date: Date) {
        val cmd = SetActualTimeCommand(date)
        // beforeApply runs ahead of the attached-view check so the command is recorded whether or
        // not a view is listening. Moving it inside the guard would drop calls made while
        // detached.
        mViewCommands.beforeApply(cmd)
        // mViews is the base class's collection of attached views, and an empty collection is
        // handled the same as null.
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setActualTime(date)
            }
            // afterApply is reached only after the call has gone to at least one view, which lets
            // the strategy adjust the queue after delivery. With AddToEndStrategy the command is
            // left in place.
            mViewCommands.afterApply(cmd)
        }
    }

    override fun setPlaceName(place: String) {
        val cmd = SetPlaceNameCommand(place)
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setPlaceName(place)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun setRelativeTime(date: Date) {
        val cmd = SetRelativeTimeCommand(date)
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setRelativeTime(date)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun setSeekBarProgress(progress: Int) {
        val cmd = SetSeekBarProgressCommand(progress)
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.setSeekBarProgress(progress)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun enableDragging() {
        val cmd = EnableDraggingCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.enableDragging()
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun disableDragging() {
        val cmd = DisableDraggingCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.disableDragging()
            }
            mViewCommands.afterApply(cmd)
        }
    }

    /**
     * stepIndex is forwarded exactly as given, and this class does not compare it with any list of
     * steps.
     */
    override fun notifyUpdated(stepIndex: Int) {
        val cmd = NotifyUpdatedCommand(stepIndex)
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.notifyUpdated(stepIndex)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    /**
     * initAdapter and updateAdapter both use AddToEndStrategy. As a result, a view attaching later
     * replays the init followed by every later update in order, not just the newest one.
     */
    override fun initAdapter(stepTimestamps: List<Long>, twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response) {
        val cmd = InitAdapterCommand(stepTimestamps, twoHourlyForecast)
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.initAdapter(stepTimestamps, twoHourlyForecast)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun updateAdapter(stepTimestamps: List<Long>, twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response, place: String) {
        val cmd = UpdateAdapterCommand(stepTimestamps, twoHourlyForecast, place)
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.updateAdapter(stepTimestamps, twoHourlyForecast, place)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun changeSeekBarBackground(isSingleStep: Boolean) {
        val cmd = ChangeSeekBarBackgroundCommand(isSingleStep)
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.changeSeekBarBackground(isSingleStep)
            }
            mViewCommands.afterApply(cmd)
        }
    }

    /**
     * slideTimerUp and slideTimerDown are queued as separate commands. Replay therefore repeats
     * each slide in the order issued and ends in whichever direction was called last.
     */
    override fun slideTimerUp() {
        val cmd = SlideTimerUpCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.slideTimerUp()
            }
            mViewCommands.afterApply(cmd)
        }
    }

    override fun slideTimerDown() {
        val cmd = SlideTimerDownCommand()
        mViewCommands.beforeApply(cmd)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach {
                it.slideTimerDown()
            }
            mViewCommands.afterApply(cmd)
        }
    }


    /**
     * Each nested command stores the call's arguments as properties, and apply repeats the
     * original call on the view it is given. The first constructor argument is the command's tag,
     * and the class object selects the queue strategy.
     */
    inner class SetActualTimeCommand(val date: Date): ViewCommand<TimePlayerView>("setActualTime", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.setActualTime(date)
    }

    inner class SetPlaceNameCommand(val place: String): ViewCommand<TimePlayerView>("setPlaceName", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.setPlaceName(place)
    }

    inner class SetRelativeTimeCommand(val date: Date): ViewCommand<TimePlayerView>("setRelativeTime", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.setRelativeTime(date)
    }

    inner class SetSeekBarProgressCommand(val progress: Int): ViewCommand<TimePlayerView>("setSeekBarProgress", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.setSeekBarProgress(progress)
    }

    /**
     * Commands for argument-free calls carry no state, so calling enableDragging twice leaves two
     * separate entries in the queue.
     */
    inner class EnableDraggingCommand: ViewCommand<TimePlayerView>("enableDragging", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.enableDragging()
    }

    inner class DisableDraggingCommand: ViewCommand<TimePlayerView>("disableDragging", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.disableDragging()
    }

    inner class NotifyUpdatedCommand(val stepIndex: Int): ViewCommand<TimePlayerView>("notifyUpdated", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.notifyUpdated(stepIndex)
    }

    inner class InitAdapterCommand(val stepTimestamps: List<Long>, val twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response): ViewCommand<TimePlayerView>("initAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.initAdapter(stepTimestamps, twoHourlyForecast)
    }

    /**
     * place is stored together with the timestamps and forecast, so replay passes all three to the
     * view together, exactly as they were first given.
     */
    inner class UpdateAdapterCommand(val stepTimestamps: List<Long>, val twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response, val place: String): ViewCommand<TimePlayerView>("updateAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.updateAdapter(stepTimestamps, twoHourlyForecast, place)
    }

    inner class ChangeSeekBarBackgroundCommand(val isSingleStep: Boolean): ViewCommand<TimePlayerView>("changeSeekBarBackground", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.changeSeekBarBackground(isSingleStep)
    }

    inner class SlideTimerUpCommand: ViewCommand<TimePlayerView>("slideTimerUp", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.slideTimerUp()
    }

    inner class SlideTimerDownCommand: ViewCommand<TimePlayerView>("slideTimerDown", AddToEndStrategy::class.java) {
        override fun apply(view: TimePlayerView) = view.slideTimerDown()
    }
}
