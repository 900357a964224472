/*
 * Tells the MVP library how OnBoardingNewFragment's presenter is made and stored. It declares one
 * LOCAL field named newPresenter with a null tag. The instance comes from the fragment's
 * providePresenter and is written back into newPresenter through bind.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OnBoardingNewFragment$$PresentersBinder` : PresenterBinder<OnBoardingNewFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OnBoardingNewFragment>> {
        val presenters = mutableListOf<PresenterField<OnBoardingNewFragment>>()
        presenters.add(newPresenterBinder())
        return presenters
    }

    inner class newPresenterBinder : PresenterField<OnBoardingNewFragment>(
            "newPresenter",
            PresenterType.LOCAL,
            null,
            OnBoardingNewPresenter::class.java) {

        override fun bind(target: OnBoardingNewFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing the presenter that providePresenter returned.
            target.newPresenter = presenter as OnBoardingNewPresenter
        }

        override fun providePresenter(delegated: OnBoardingNewFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
