/*
 * Moxy binder that tells the delegate how to create and assign the fragment's single presenter
 * field.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_old

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `OnBoardingOldFragment$$PresentersBinder` : PresenterBinder<OnBoardingOldFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OnBoardingOldFragment>> {
        // The list holds exactly one field, so it is created with capacity 1.
        val presenterFields: MutableList<PresenterField<OnBoardingOldFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * PresenterType.LOCAL with a null tag gives each fragment instance its own presenter.
     */
    inner class presenterBinder : PresenterField<OnBoardingOldFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        OnBoardingOldPresenter::class.java
    ) {
        override fun bind(target: OnBoardingOldFragment, presenter: MvpPresenter<*>) {
            // The presenter Moxy supplies is cast and written back into the injected field.
            target.presenter = (presenter as OnBoardingOldPresenter)
        }

        override fun providePresenter(delegated: OnBoardingOldFragment): MvpPresenter<*> {
            // The presenter is obtained through the fragment, which returns the instance Dagger
            // injected.
            return delegated.providePresenter()
        }
    }
}
