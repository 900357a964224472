/*
 * Moxy view state for the new onboarding screen, placed between the presenter and any attached
 * views. Each method wraps its arguments in a ViewCommand, records it in mViewCommands, forwards
 * the call to every attached view and then reports completion. Every command uses
 * AddToEndStrategy, so each one stays queued in call order. A view that attaches later, such as
 * after recreation, is replayed the whole history: layout switches, gradients and button setup.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `OnBoardingNewView$$State` : MvpViewState<OnBoardingNewView>(), OnBoardingNewView {

    override fun initUIOfFirstOnBoarding() {
        val command = InitUIOfFirstOnBoardingCommand()
        // The command is recorded before the view check, so it is kept even while no view is
        // attached and is delivered when one attaches.
        mViewCommands.beforeApply(command)

        // With no views attached the method returns here, so afterApply runs only after the call
        // has actually reached the views.
        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.initUIOfFirstOnBoarding()

        mViewCommands.afterApply(command)
    }
    /**
     * The name string and strategy class tell the command queue how to store this command. apply()
     * is what a replay calls on a newly attached view.
     */
    inner class InitUIOfFirstOnBoardingCommand :
        ViewCommand<OnBoardingNewView>("initUIOfFirstOnBoarding", AddToEndStrategy::class.java) {
        override fun apply(view: OnBoardingNewView) = view.initUIOfFirstOnBoarding()
    }

    override fun initUIOfSecondOnBoarding() {
        val command = InitUIOfSecondOnBoardingCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.initUIOfSecondOnBoarding()

        mViewCommands.afterApply(command)
    }
    inner class InitUIOfSecondOnBoardingCommand :
        ViewCommand<OnBoardingNewView>("initUIOfSecondOnBoarding", AddToEndStrategy::class.java) {
        override fun apply(view: OnBoardingNewView) = view.initUIOfSecondOnBoarding()
    }

    override fun initUIOfThirdOnBoarding() {
        val command = InitUIOfThirdOnBoardingCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.initUIOfThirdOnBoarding()

        mViewCommands.afterApply(command)
    }
    inner class InitUIOfThirdOnBoardingCommand :
        ViewCommand<OnBoardingNewView>("initUIOfThirdOnBoarding", AddToEndStrategy::class.java) {
        override fun apply(view: OnBoardingNewView) = view.initUIOfThirdOnBoarding()
    }

    override fun changeOnBoardingLayout(position: Int) {
        // The position is captured in the command, so a replay restores the same step.
        val command = ChangeOnBoardingLayoutCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.changeOnBoardingLayout(position)

        mViewCommands.afterApply(command)
    }
    /**
     * position is kept as a field so a later replay passes the same value as the first call.
     */
    inner class ChangeOnBoardingLayoutCommand(val position: Int) :
        ViewCommand<OnBoardingNewView>("changeOnBoardingLayout", AddToEndStrategy::class.java) {
        override fun apply(view: OnBoardingNewView) = view.changeOnBoardingLayout(position)
    }

    override fun setStatusBarGradient(drawableId: Int) {
        val command = SetStatusBarGradientCommand(drawableId)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view in mViews)
            view.setStatusBarGradient(drawableId)

        mViewCommands.afterApply(command)
    }
    /**
     * drawableId is stored so a replayed command sets the same background.
     */
    inner class SetStatusBarGradientCommand(val drawableId: Int) :
        ViewCommand<OnBoardingNewView>("setStatusBarGradient", AddToEndStrategy::class.java) {
        override fun apply(view: OnBoardingNewView) = view.setStatusBarGradient(drawableId)
    }
}
