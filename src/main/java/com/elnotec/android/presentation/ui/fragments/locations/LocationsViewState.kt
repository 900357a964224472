/*
 * Every method repeats one order: build a command, hand it to beforeApply, return if no view is
 * attached, call each attached view, then call afterApply. The two list commands use
 * AddToEndStrategy, and the three navigation commands use OneExecutionStateStrategy. Each command
 * class only stores its arguments and re-issues the same call in apply.
 */
package com.elnotec.android.presentation.ui.fragments.locations

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

/**
 * Proxy for LocationsView. Each call is recorded as a command and forwarded to the attached views;
 * the lists are replayed to views that attach later, and each one-shot action reaches a view once.
 */
class `LocationsView$$State` : MvpViewState<LocationsView>(), LocationsView {


    override fun initAdapter(objects: MutableList<WeatherMarkerData>) {
        val command = InitAdapterCommand(objects)
        // beforeApply runs before the attached-view check, so the command is stored even when no
        // view exists yet; this is how a later view receives it.
        mViewCommands.beforeApply(command)

        // A null or empty view set ends the call here, so afterApply is skipped and the command
        // stays queued for the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initAdapter(objects)
        }

        // afterApply is reached only after at least one view has run the call, which lets the
        // strategy drop one-shot commands from the history.
        mViewCommands.afterApply(command)
    }

    override fun updateAdapter(objects: MutableList<WeatherMarkerData>) {
        val command = UpdateAdapterCommand(objects)
        // Same order as initAdapter: each update is recorded before any view is checked, so it
        // survives having no view attached.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateAdapter(objects)
        }

        mViewCommands.afterApply(command)
    }

    override fun startSearchPlaceIntent() {
        val command = StartSearchPlaceIntentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startSearchPlaceIntent()
        }

        mViewCommands.afterApply(command)
    }

    override fun showMapFragmentAndZoom(location: FavoriteLocation) {
        val command = ShowMapFragmentAndZoomCommand(location)
        // The location is captured in the command, so a view attaching later zooms to the value
        // passed at call time.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMapFragmentAndZoom(location)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPremiumScreen() {
        val command = ShowPremiumScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPremiumScreen()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends one entry per call, so one init followed by three updates replays
     * as four calls in that order. The command keeps the list reference it was given, so later
     * changes to that list are what a replay shows.
     */
    inner class InitAdapterCommand(val objects: MutableList<WeatherMarkerData>) :
            ViewCommand<LocationsView>("initAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.initAdapter(objects)
        }
    }

    inner class UpdateAdapterCommand(val objects: MutableList<WeatherMarkerData>) :
            ViewCommand<LocationsView>("updateAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.updateAdapter(objects)
        }
    }

    /**
     * This one-shot action uses OneExecutionStateStrategy, so it waits for a view if none is
     * attached and is then dropped from the history.
     */
    inner class StartSearchPlaceIntentCommand() :
            ViewCommand<LocationsView>("startSearchPlaceIntent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.startSearchPlaceIntent()
        }
    }

    /**
     * The FavoriteLocation is held until the command is applied once, then discarded with it.
     */
    inner class ShowMapFragmentAndZoomCommand(val location: FavoriteLocation) :
            ViewCommand<LocationsView>("showMapFragmentAndZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.showMapFragmentAndZoom(location)
        }
    }

    inner class ShowPremiumScreenCommand() :
            ViewCommand<LocationsView>("showPremiumScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LocationsView) {
            view.showPremiumScreen()
        }
    }
}
