package com.elnotec.android.presentation.ui.fragments.premium

import android.os.Bundle
import com.elnotec.android.presentation.ui.base.BaseView

/**
 * Commands the premium presenter sends to its screen: start billing, open a billing screen, show
 * offers.
 */
interface PremiumView : BaseView {
    fun launchBilling(skuId: String)
    fun showBillingScreen(bundle: Bundle)
    fun setDefaultPlanPrice(offers: ArrayList<String>)
}
