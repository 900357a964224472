/*
 * Screen contract a presenter drives to open billing with a bundle, show default plan prices and
 * launch the purchase of one SKU.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding

import android.os.Bundle

import com.elnotec.android.presentation.ui.base.BaseView

interface PremiumOnBoardingView : BaseView {

    fun showBillingScreen(bundle: Bundle)

    fun setDefaultPlanPrice(offers: ArrayList<String>)

    fun launchBilling(skuId: String)

}
