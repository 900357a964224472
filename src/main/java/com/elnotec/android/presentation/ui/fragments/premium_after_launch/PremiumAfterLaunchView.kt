/*
 * Commands a presenter sends to the after-launch premium screen: start billing for a SKU, open the
 * billing screen, show plan prices or subscription details.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch

import android.os.Bundle

import com.elnotec.android.domain.entity.snt.SubscriptionDetails
import com.elnotec.android.presentation.ui.base.BaseView

import java.util.ArrayList

interface PremiumAfterLaunchView : BaseView {

    fun launchBilling(skuId: String)

    fun showBillingScreen(bundle: Bundle)

    fun setDefaultPlanPrice(offers: ArrayList<String>, tariffPlan: Int)

    fun showConfigurationDetails (data: SubscriptionDetails)

}
