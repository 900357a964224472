/*
 * Forwards calls to LocationPermissionView while recording them. Each requestPermissions call is
 * wrapped in a command and handed to the command queue first. It is then forwarded to every
 * attached view. afterApply runs only when at least one view is attached.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `LocationPermissionView$$State` : MvpViewState<LocationPermissionView>(), LocationPermissionView {

    override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        val rqPermissionsCommand = RequestPermissionsCommand(permissions, requestCode)
        // The command goes to the queue before any view sees it, so this step happens even when no
        // view is attached.
        mViewCommands.beforeApply(rqPermissionsCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.requestPermissions(permissions, requestCode)
            }
            mViewCommands.afterApply(rqPermissionsCommand)
        }
    }

    /**
     * Command that replays one request on a view through apply, carrying the same permissions and
     * request code.
     */
    inner class RequestPermissionsCommand(val permissions: Array<String>, val requestCode: Int)
        : ViewCommand<LocationPermissionView>("requestPermissions", AddToEndStrategy::class.java) {
        override fun apply(view: LocationPermissionView) {
            view.requestPermissions(permissions, requestCode)
        }
    }
}
