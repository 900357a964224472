/*
 * Supplies the LocationPermissionView$$State object that records and forwards commands sent to
 * LocationPermissionView.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LocationPermissionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LocationPermissionView$$State`()
}
