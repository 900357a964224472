/*
 * Contract a billing screen implements so callers can show subscription offers, start a purchase,
 * report its outcome and update progress and button text.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

import com.android.billingclient.api.SkuDetails
import com.elnotec.android.presentation.ui.base.BaseView

interface BillingView : BaseView {

    fun initOffersList(data: List<SkuDetails>)

    fun launchBilling(skuId: String)

    fun showPurchaseSuccessDialog()

    fun showPurchaseFailedDialog(message: String)

    fun hideProgress()

    fun setStartBtnText(text: String)

}
