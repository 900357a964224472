/*
 * Stands between MapDetailsPresenter and its attached views. Each initAdapter call becomes a
 * command that is stored and then applied to every attached view.
 */
package com.elnotec.android.presentation.ui.fragments.map.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

class `MapDetailsView$$State` : MvpViewState<MapDetailsView>(), MapDetailsView
{

    override fun initAdapter(items: List<WeatherMarkerData>,position : Int) {
        val initAdapterCommand = InitAdapterCommand(items,position)
        // The command is recorded first, so even when no view is attached it is kept and applied
        // once a view attaches.
        mViewCommands.beforeApply(initAdapterCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (v in mViews) {
            v.initAdapter(items,position)
        }

        mViewCommands.afterApply(initAdapterCommand)
    }


    // AddToEndStrategy appends every call to the stored commands rather than replacing earlier
    // ones.
    inner class InitAdapterCommand(val items: List<WeatherMarkerData>,val position : Int) : ViewCommand<MapDetailsView>("initAdapter", AddToEndStrategy::class.java) {
        override fun apply(v: MapDetailsView) {
            v.initAdapter(items, position)
        }
    }

}
