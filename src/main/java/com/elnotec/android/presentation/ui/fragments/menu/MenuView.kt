package com.elnotec.android.presentation.ui.fragments.menu

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.elnotec.android.presentation.ui.base.BaseView

/**
 * Billing and the premium visibility are queued in order and replayed when a view reattaches;
 * close and rate us reach a view once.
 */
interface  MenuView : BaseView {
    @StateStrategyType(value = AddToEndStrategy::class)
    fun launchBilling(skuId: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onCloseButtonPressed()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onRateUsPressed()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun changeVisibilityForPremium(isActive: Boolean)
}
