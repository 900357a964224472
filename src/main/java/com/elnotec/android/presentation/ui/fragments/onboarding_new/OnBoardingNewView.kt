/*
 * Declares the five commands a presenter sends to the new onboarding screen: three step setups, a
 * layout switch and the status bar background.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new

import com.elnotec.android.presentation.ui.base.BaseView

interface OnBoardingNewView : BaseView {

    fun initUIOfFirstOnBoarding()

    fun initUIOfSecondOnBoarding()

    fun initUIOfThirdOnBoarding()

    fun changeOnBoardingLayout(position: Int)

    fun setStatusBarGradient(drawableId: Int)
}
