/*
 * Declares what a presenter can tell the premium billing onboarding screen to do: show offers,
 * start a purchase for one product id, report its outcome, and set plan texts and sticker look.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import com.android.billingclient.api.SkuDetails
import com.elnotec.android.presentation.ui.base.BaseView

interface BillingOnBoardingView : BaseView {
    fun initOffersList(data: List<SkuDetails>)

    fun launchBilling(skuId: String)

    fun showPurchaseSuccessDialog()

    fun showPurchaseFailedDialog(message: String)

    fun hideProgress()

    fun setPlanDescription(text: String)

    fun setStartBtnText(text: String)

    fun setStickerText(text: String)

    fun setStickerBg(drawableId: Int)
}
