/*
 * Presenter for the location permission screen: it asks its view to request fine location access,
 * and it replaces itself with the map screen after a permission result or a close press.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission

import android.Manifest
import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.presentation.ui.base.BasePresenter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class LocationPermissionPresenter @Inject constructor(private val prefs: Prefs,
                                                      private val router: Router) : BasePresenter<LocationPermissionView>(router) {

    /**
     * Request code sent with the permission request and compared again in
     * onRequestPermissionsResult.
     */
    private val rcPermission: Int = 1

    fun onShareBtnClicked() {
        viewState.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), rcPermission)
    }

    fun onRequestPermissionsResult(requestCode: Int) {
        // The shown flag is saved before the code is checked, so it is set for any returned
        // request code.
        prefs.setLocationPermissionScreenShow(true)
        // Only the request code is compared here; grant results are not passed in.
        when (requestCode) {
            rcPermission -> {
                Amplitude.getInstance().logEvent("location_allowed")
                replaceScreen("screen_map")
            }
        }
    }

    fun onCloseBtnPressed() {
        replaceScreen("screen_map")
    }
}
