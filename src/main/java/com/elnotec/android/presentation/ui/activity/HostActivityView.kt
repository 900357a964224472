/*
 * Commands the host presenter sends its activity: update prompt, store opening and billing setup.
 */
package com.elnotec.android.presentation.ui.activity

import com.elnotec.android.presentation.ui.base.BaseView

interface HostActivityView : BaseView {
    fun needToUpdate()
    fun openGooglePlay()
    fun initBillingClient()
    fun onBillingSetupFinished()
}
