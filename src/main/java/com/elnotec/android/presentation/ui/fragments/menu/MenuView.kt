package com.elnotec.android.presentation.ui.fragments.menu

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.elnotec.android.presentation.ui.base.BaseView

/**
 * Every command uses AddToEndStrategy, so each call is queued in order and replayed when a view
 * reattaches.
 */
interface  MenuView : BaseView {
    @StateStrategyType(value = AddToEndStrategy::class)
    fun launchBilling(skuId: String)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun onCloseButtonPressed()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun onRateUsPressed()

    @StateStrategyType(value = AddToEndStrategy::class)
    fun changeVisibilityForPremium(isActive: Boolean)
}
