/*
 * Turns each MapView call made on this object into a command, hands it to the inherited queue
 * mViewCommands, and forwards the call to every view currently in mViews. The public methods all
 * follow the same five steps: build the command, beforeApply, return if no view is attached, call
 * each view, then afterApply. The nested command classes store the call's arguments as fields and
 * repeat the call in apply(), which is what the queue uses when replaying to a later view. Six
 * commands use OneExecutionStateStrategy and the other twenty use AddToEndStrategy. That strategy
 * decides what stays in the queue after delivery.
 */
package com.elnotec.android.presentation.ui.fragments.map

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.elnotec.android.domain.enums.LoopSpeedType
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

/**
 * View-state proxy for MapView. Each method records a command in mViewCommands and then forwards
 * the call to every attached view. Recorded commands are replayed in call order to a view that
 * attaches later, which rebuilds the state those calls produced; one-shot commands (toast,
 * permission request, slides, shown fragment, premium screen) reach a view once and are dropped.
 */
class `MapView$$State` : MvpViewState<MapView>(), MapView {
    /**
     * Sets the pattern every method below repeats. The command is built and queued before any view
     * is touched, so the call is recorded even when no view is attached.
     */
    override fun updateMap() {
        val updateMapCommand = UpdateMapCommand()
        // beforeApply must run before the early return on the next line. Otherwise a call made
        // while mViews is empty would be lost and never reach a view that attaches later.
        mViewCommands.beforeApply(updateMapCommand)
        // Returning here skips afterApply. Under AddToEndStrategy that changes nothing. Under
        // OneExecutionStateStrategy it leaves the command queued until a view receives it on
        // replay.
        if (mViews == null || mViews.isEmpty()) return
        // Live views get a direct method call, not command.apply(view). The method body here and
        // the matching command's apply() must therefore make the same call, or a live view and a
        // replayed view would end up in different states.
        for (view in mViews) {
            view.updateMap()
        }
        // afterApply runs only after every attached view has been called. This is the point where
        // a one-shot command leaves the queue.
        mViewCommands.afterApply(updateMapCommand)
    }

    /**
     * Under AddToEndStrategy every call appends another entry. If init() is called twice before a
     * view attaches, that view receives init() twice on replay.
     */
    override fun init() {
        val initCommand = InitCommand()
        mViewCommands.beforeApply(initCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.init()
        }
        mViewCommands.afterApply(initCommand)
    }

    /**
     * Each title is appended rather than replacing the last. After calls with "A" and then "B", a
     * new view is set to "A" and then "B", ending on "B". The queue grows by one entry per call.
     */
    override fun setToolbarTitle(title: String) {
        val setToolbarTitleCommand = SetToolbarTitleCommand(title)
        mViewCommands.beforeApply(setToolbarTitleCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setToolbarTitle(title)
        }
        mViewCommands.afterApply(setToolbarTitleCommand)
    }

    /**
     * If no view is attached, the early return keeps this toast queued, and the next attaching
     * view shows it once. If a view is attached, afterApply drops it, so a re-created view does
     * not show the toast again.
     */
    override fun showToast(id: Int) {
        val showToastCommand = ShowToastCommand(id)
        mViewCommands.beforeApply(showToastCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showToast(id)
        }
        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * The command holds the same array instance the caller passed. Changes made to that array
     * before a view receives the command are what the view sees.
     */
    override fun requestPermissions(permissions: Array<String?>, requestCode: Int) {
        val requestPermissionsCommand = RequestPermissionsCommand(permissions, requestCode)
        mViewCommands.beforeApply(requestPermissionsCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.requestPermissions(permissions, requestCode)
        }
        mViewCommands.afterApply(requestPermissionsCommand)
    }

    /**
     * The command holds both View objects. While it waits in the queue with no view attached,
     * those Views stay referenced, and a view that attaches later receives these same instances.
     */
    override fun slideUp(viewToHide: View, viewToCalculateHeight: View) {
        val slideUpCommand = SlideUpCommand(viewToHide, viewToCalculateHeight)
        mViewCommands.beforeApply(slideUpCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.slideUp(viewToHide, viewToCalculateHeight)
        }
        mViewCommands.afterApply(slideUpCommand)
    }

    /**
     * Same one-shot delivery as slideUp. Once one view has received it, a replay does not repeat
     * the animation.
     */
    override fun slideDown(viewToHide: View, viewToCalculateHeight: View) {
        val slideDownCommand = SlideDownCommand(viewToHide, viewToCalculateHeight)
        mViewCommands.beforeApply(slideDownCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.slideDown(viewToHide, viewToCalculateHeight)
        }
        mViewCommands.afterApply(slideDownCommand)
    }

    /**
     * Unlike slideUp, this is kept after delivery. A sequence of up, down, up replays as three
     * calls, leaving the time player up in a re-created view.
     */
    override fun slideUpTimePlayer() {
        val slideUpTimePlayerCommand = SlideUpTimePlayerCommand()
        mViewCommands.beforeApply(slideUpTimePlayerCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.slideUpTimePlayer()
        }
        mViewCommands.afterApply(slideUpTimePlayerCommand)
    }

    /**
     * It pairs with slideUpTimePlayer in the same queue, so replay order decides which of the two
     * a re-created view ends on.
     */
    override fun slideDownTimePlayer() {
        val slideDownTimePlayerCommand = SlideDownTimePlayerCommand()
        mViewCommands.beforeApply(slideDownTimePlayerCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.slideDownTimePlayer()
        }
        mViewCommands.afterApply(slideDownTimePlayerCommand)
    }

    /**
     * Every icon change stays queued. On replay the view applies them all in order, and the last
     * resource id called is the one left showing.
     */
    override fun changeResizeFabIcon(res: Int) {
        val changeResizeFabIconCommand = ChangeResizeFabIconCommand(res)
        mViewCommands.beforeApply(changeResizeFabIconCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.changeResizeFabIcon(res)
        }
        mViewCommands.afterApply(changeResizeFabIconCommand)
    }

    /**
     * One-shot, so a re-attached view does not push the same fragment again. Until a view receives
     * the command, the fragment instance is held by it.
     */
    override fun addToBackStackAndShowFragment(fragment: BaseFragment, addToBackStack: Boolean, animated: Boolean) {
        val addToBackStackAndShowFragmentCommand = AddToBackStackAndShowFragmentCommand(fragment, addToBackStack, animated)
        mViewCommands.beforeApply(addToBackStackAndShowFragmentCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.addToBackStackAndShowFragment(fragment, addToBackStack, animated)
        }
        mViewCommands.afterApply(addToBackStackAndShowFragmentCommand)
    }

    /**
     * The timestamp list and the forecast response are stored by reference. A later view receives
     * these same objects, in whatever state they are in at replay time.
     */
    override fun updateTimePlayerParams(stepTimestamps: List<Long>, sixHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response, loopSpeedType: LoopSpeedType, place: String) {
        val updateTimePlayerParamsCommand = UpdateTimePlayerParamsCommand(stepTimestamps, sixHourlyForecast, loopSpeedType, place)
        mViewCommands.beforeApply(updateTimePlayerParamsCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.updateTimePlayerParams(stepTimestamps, sixHourlyForecast, loopSpeedType, place)
        }
        mViewCommands.afterApply(updateTimePlayerParamsCommand)
    }

    /**
     * The ArrayList is stored as passed. If the caller adds or removes items after this call, a
     * replay delivers the changed contents rather than what the first view saw.
     */
    override fun showBottomPlacesBar(list: ArrayList<WeatherMarkerData>) {
        val showBottomPlacesBarCommand = ShowBottomPlacesBarCommand(list)
        mViewCommands.beforeApply(showBottomPlacesBarCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showBottomPlacesBar(list)
        }
        mViewCommands.afterApply(showBottomPlacesBarCommand)
    }

    /**
     * Appended like the other AddToEnd calls. Each call here is repeated on a view that attaches
     * later.
     */
    override fun setLocationToMap() {
        val setLocationToMapCommand = SetLocationToMapCommand()
        mViewCommands.beforeApply(setLocationToMapCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setLocationToMap()
        }
        mViewCommands.afterApply(setLocationToMapCommand)
    }

    /**
     * Markers accumulate. If three nearest-city markers are added before a new view attaches, that
     * view gets three addNearesCityMarker calls in the original order.
     */
    override fun addNearesCityMarker(item: GetCurrentWeatherByBoundsUseCase.Response, icon: Int) {
        val addNearesCityMarkerCommand = AddNearesCityMarkerCommand(item, icon)
        mViewCommands.beforeApply(addNearesCityMarkerCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.addNearesCityMarker(item, icon)
        }
        mViewCommands.afterApply(addNearesCityMarkerCommand)
    }

    /**
     * Replay repeats each call with the position value it was given, in call order. A view that
     * attaches later therefore receives the same position values that were sent live.
     */
    override fun addFavCityMarker(item: WeatherMarkerData, position: Int) {
        val addFavCityMarkerCommand = AddFavCityMarkerCommand(item, position)
        mViewCommands.beforeApply(addFavCityMarkerCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.addFavCityMarker(item, position)
        }
        mViewCommands.afterApply(addFavCityMarkerCommand)
    }

    /**
     * Kept after delivery, like updateTimePlayerParams. The startPlayer flag is stored too, so a
     * replay passes the same true or false each time.
     */
    override fun setTimePlayerParams(stepTimestamps: List<Long>, twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response, loopSpeedType: LoopSpeedType, startPlayer: Boolean, place: String) {
        val setTimePlayerParamsCommand = SetTimePlayerParamsCommand(stepTimestamps, twoHourlyForecast, loopSpeedType, startPlayer, place)
        mViewCommands.beforeApply(setTimePlayerParamsCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setTimePlayerParams(stepTimestamps, twoHourlyForecast, loopSpeedType, startPlayer, place)
        }
        mViewCommands.afterApply(setTimePlayerParamsCommand)
    }

    /**
     * The resource id travels as a plain Int. Every icon change is replayed in order, and the view
     * ends on the last one.
     */
    override fun setPlaybackIcon(iconRes: Int) {
        val setPlaybackIconCommand = SetPlaybackIconCommand(iconRes)
        mViewCommands.beforeApply(setPlaybackIconCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setPlaybackIcon(iconRes)
        }
        mViewCommands.afterApply(setPlaybackIconCommand)
    }

    /**
     * Continue and pause both stay queued. Continue, pause, continue replays all three, leaving a
     * new view in the continued state.
     */
    override fun setPlayerContinue() {
        val setPlayerContinueCommand = SetPlayerContinueCommand()
        mViewCommands.beforeApply(setPlayerContinueCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setPlayerContinue()
        }
        mViewCommands.afterApply(setPlayerContinueCommand)
    }

    override fun setPlayerPause() {
        val setPlayerPauseCommand = SetPlayerPauseCommand()
        mViewCommands.beforeApply(setPlayerPauseCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setPlayerPause()
        }
        mViewCommands.afterApply(setPlayerPauseCommand)
    }

    /**
     * showLegend and hideLegend both append, so the last of them in the queue decides whether a
     * re-created view shows the legend.
     */
    override fun showLegend() {
        val showLegendCommand = ShowLegendCommand()
        mViewCommands.beforeApply(showLegendCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLegend()
        }
        mViewCommands.afterApply(showLegendCommand)
    }

    override fun hideLegend() {
        val hideLegendCommand = HideLegendCommand()
        mViewCommands.beforeApply(hideLegendCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideLegend()
        }
        mViewCommands.afterApply(hideLegendCommand)
    }

    /**
     * With show, hide, show called before a view attaches, the new view receives all three calls
     * and ends with the loader shown.
     */
    override fun hideMarkerLoader() {
        val hideMarkerLoaderCommand = HideMarkerLoaderCommand()
        mViewCommands.beforeApply(hideMarkerLoaderCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideMarkerLoader()
        }
        mViewCommands.afterApply(hideMarkerLoaderCommand)
    }

    override fun showMarkerLoader() {
        val showMarkerLoaderCommand = ShowMarkerLoaderCommand()
        mViewCommands.beforeApply(showMarkerLoaderCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showMarkerLoader()
        }
        mViewCommands.afterApply(showMarkerLoaderCommand)
    }

    /**
     * The marker data object is stored by reference. Every popup added is re-added on replay in
     * call order.
     */
    override fun addCustomPopup(weatherMarkerData: WeatherMarkerData) {
        val addCustomPopupCommand = AddCustomPopupCommand(weatherMarkerData)
        mViewCommands.beforeApply(addCustomPopupCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.addCustomPopup(weatherMarkerData)
        }
        mViewCommands.afterApply(addCustomPopupCommand)
    }

    /**
     * The Bundle is queued by reference until a view has navigated with it once.
     */
    override fun navigateToPremiumScreen(bundle: Bundle) {
        val navigateToPremiumScreenCommand = NavigateToPremiumScreenCommand(bundle)
        mViewCommands.beforeApply(navigateToPremiumScreenCommand)
        // The same early return as the other one-shot calls. It is what keeps the Bundle queued
        // while no view is attached.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.navigateToPremiumScreen(bundle)
        }
        mViewCommands.afterApply(navigateToPremiumScreenCommand)
    }

    /**
     * The first ViewCommand argument is a tag string equal to the method name. The second is the
     * strategy class the queue applies to this command. As an inner class, every command also
     * holds a reference to the enclosing `MapView$$State`.
     */
    inner class UpdateMapCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("updateMap", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.updateMap()
        }
    }

    /**
     * apply() is what the queue calls on replay, so it must match the forwarding call in init()
     * above.
     */
    inner class InitCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("init", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.init()
        }
    }

    /**
     * The title field keeps the argument so each queued entry replays with its own value.
     */
    inner class SetToolbarTitleCommand constructor(val title: String) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("setToolbarTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * The strategy class passed here, not the annotation on MapView.showToast, is what the queue
     * acts on. The two currently agree, and changing one without the other makes them disagree.
     */
    inner class ShowToastCommand constructor(val id: Int) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("showToast", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showToast(id)
        }
    }

    /**
     * Holds the array and request code exactly as given. apply() passes both on unchanged.
     */
    inner class RequestPermissionsCommand constructor(val permissions: Array<String?>, val requestCode: Int) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("requestPermissions", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Because this command is one-shot, the Views it holds are released from the queue once a view
     * has received it.
     */
    inner class SlideUpCommand constructor(val viewToHide: View, val viewToCalculateHeight: View) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("slideUp", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.slideUp(viewToHide, viewToCalculateHeight)
        }
    }

    inner class SlideDownCommand constructor(val viewToHide: View, val viewToCalculateHeight: View) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("slideDown", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.slideDown(viewToHide, viewToCalculateHeight)
        }
    }

    /**
     * AddToEndStrategy here, unlike SlideUpCommand, is why time-player slides replay and the other
     * slides do not.
     */
    inner class SlideUpTimePlayerCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("slideUpTimePlayer", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.slideUpTimePlayer()
        }
    }

    inner class SlideDownTimePlayerCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("slideDownTimePlayer", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.slideDownTimePlayer()
        }
    }

    /**
     * The res field is the only state this command carries.
     */
    inner class ChangeResizeFabIconCommand constructor(val res: Int) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("changeResizeFabIcon", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.changeResizeFabIcon(res)
        }
    }

    /**
     * Holds the fragment and both flags. apply() repeats them as given for the one view that
     * receives it.
     */
    inner class AddToBackStackAndShowFragmentCommand constructor(val fragment: BaseFragment, val addToBackStack: Boolean, val animated: Boolean) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("addToBackStackAndShowFragment", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.addToBackStackAndShowFragment(fragment, addToBackStack, animated)
        }
    }

    /**
     * The forecast field keeps the name sixHourlyForecast, matching the interface parameter.
     */
    inner class UpdateTimePlayerParamsCommand constructor(val stepTimestamps: List<Long>, val sixHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response, val loopSpeedType: LoopSpeedType, val place: String) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("updateTimePlayerParams", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.updateTimePlayerParams(stepTimestamps, sixHourlyForecast, loopSpeedType, place)
        }
    }

    /**
     * Replay passes this stored list to the view, so it reflects any later changes the caller made
     * to it.
     */
    inner class ShowBottomPlacesBarCommand constructor(val list: ArrayList<WeatherMarkerData>) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("showBottomPlacesBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showBottomPlacesBar(list)
        }
    }

    inner class SetLocationToMapCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("setLocationToMap", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.setLocationToMap()
        }
    }

    /**
     * Each instance keeps its own response and icon, so replayed markers keep the icons they were
     * added with.
     */
    inner class AddNearesCityMarkerCommand constructor(val item: GetCurrentWeatherByBoundsUseCase.Response, val icon: Int) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("addNearesCityMarker", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.addNearesCityMarker(item, icon)
        }
    }

    /**
     * Item and position are stored together and replayed as a pair.
     */
    inner class AddFavCityMarkerCommand constructor(val item: WeatherMarkerData, val position: Int) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("addFavCityMarker", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.addFavCityMarker(item, position)
        }
    }

    /**
     * Five fields, all stored as received, are passed to the view in the same order as the
     * interface parameters.
     */
    inner class SetTimePlayerParamsCommand constructor(val stepTimestamps: List<Long>, val twoHourlyForecast: GetCurrentWeatherSixHourlyByCoordUseCase.Response, val loopSpeedType: LoopSpeedType, val startPlayer: Boolean, val place: String) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("setTimePlayerParams", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.setTimePlayerParams(stepTimestamps, twoHourlyForecast, loopSpeedType, startPlayer, place)
        }
    }

    /**
     * The iconRes field replays the same id that was sent live.
     */
    inner class SetPlaybackIconCommand constructor(val iconRes: Int) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("setPlaybackIcon", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.setPlaybackIcon(iconRes)
        }
    }

    inner class SetPlayerContinueCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("setPlayerContinue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.setPlayerContinue()
        }
    }

    /**
     * Carries no data. Replay depends only on where it sits in the queue relative to
     * SetPlayerContinueCommand.
     */
    inner class SetPlayerPauseCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("setPlayerPause", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.setPlayerPause()
        }
    }

    inner class ShowLegendCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("showLegend", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showLegend()
        }
    }

    /**
     * Replay order against ShowLegendCommand is what determines legend visibility in a re-created
     * view.
     */
    inner class HideLegendCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("hideLegend", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.hideLegend()
        }
    }

    inner class HideMarkerLoaderCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("hideMarkerLoader", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.hideMarkerLoader()
        }
    }

    /**
     * No fields. Each call simply adds another entry to the queue.
     */
    inner class ShowMarkerLoaderCommand constructor() : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("showMarkerLoader", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showMarkerLoader()
        }
    }

    /**
     * The stored marker data is passed to the view unchanged on replay.
     */
    inner class AddCustomPopupCommand constructor(val weatherMarkerData: WeatherMarkerData) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("addCustomPopup", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: MapView) {
            view.addCustomPopup(weatherMarkerData)
        }
    }

    /**
     * One-shot like the other navigation command. The Bundle stays referenced only until a view
     * receives it.
     */
    inner class NavigateToPremiumScreenCommand constructor(val bundle: Bundle) : com.arellomobile.mvp.viewstate.ViewCommand<MapView>("navigateToPremiumScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.navigateToPremiumScreen(bundle)
        }
    }
}
