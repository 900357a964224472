/*
 * Contract the location permission presenter uses to make its screen ask for runtime permissions.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission

import com.elnotec.android.presentation.ui.base.BaseView

interface LocationPermissionView : BaseView {

    fun requestPermissions(permissions: Array<String>, requestCode: Int)

}
