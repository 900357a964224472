/*
 * Declares the five commands the old onboarding presenter sends to its fragment: three step
 * setups, a layout switch and the status bar background.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_old

import com.elnotec.android.presentation.ui.base.BaseView

interface OnBoardingOldView : BaseView {

    fun initUIOfFirstOnBoarding()

    fun initUIOfSecondOnBoarding()

    fun initUIOfThirdOnBoarding()

    fun changeOnBoardingLayout(position: Int)

    fun setStatusBarGradient(drawableId: Int)
}
