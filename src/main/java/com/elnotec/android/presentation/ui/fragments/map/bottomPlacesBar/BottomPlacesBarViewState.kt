/*
 * Sits between the presenter and the attached views. Each call is wrapped in a command object and
 * handed to the command queue, then forwarded to every attached view.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

class `BottomPlacesBarView$$State` : MvpViewState<BottomPlacesBarView>(), BottomPlacesBarView {
    override fun initAdapter(items: List<WeatherMarkerData>) {
        val command = InitAdapterCommand(items)
        // beforeApply runs before the null/empty check, so the command is recorded by its strategy
        // even when no view is attached.
        mViewCommands.beforeApply(command)

        // With no views attached the method returns here, so afterApply is reached only after at
        // least one view received the call.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view!!.initAdapter(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMapDetailsScreen(position: Int) {
        val command = ShowMapDetailsScreenCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view!!.showMapDetailsScreen(position)
        }

        mViewCommands.afterApply(command)
    }

    override fun onFavoriteClick(favorite: ClickFavorite) {
        val command = OnFavoriteClickCommand(favorite)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view!!.onFavoriteClick(favorite)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments so apply can repeat the same call on a view later.
     * AddToEndStrategy appends every such command rather than replacing earlier ones of the same
     * kind.
     */
    inner class ShowMapDetailsScreenCommand(val position: Int) :
        ViewCommand<BottomPlacesBarView>("showMapDetailsScreen", AddToEndStrategy::class.java) {

        override fun apply(view: BottomPlacesBarView) {
            view.showMapDetailsScreen(position)
        }
    }

    inner class OnFavoriteClickCommand(val data: ClickFavorite) :
        ViewCommand<BottomPlacesBarView>("onFavoriteClick", AddToEndStrategy::class.java) {

        override fun apply(view: BottomPlacesBarView) {
            view.onFavoriteClick(data)
        }
    }

    inner class InitAdapterCommand(val items: List<WeatherMarkerData>) :
        ViewCommand<BottomPlacesBarView>("initAdapter", AddToEndStrategy::class.java) {

        override fun apply(view: BottomPlacesBarView) {
            view.initAdapter(items)
        }
    }
}
