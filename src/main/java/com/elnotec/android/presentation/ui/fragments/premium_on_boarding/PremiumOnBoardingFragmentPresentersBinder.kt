/*
 * Lets the MVP library fill the fragment's presenter field. getPresenterFields returns one
 * PresenterField for the field named presenter: a local PremiumOnBoardingPresenter with no tag.
 * The library gets the instance through the fragment's providePresenter, which returns the
 * injected one, and bind writes it back into the field.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `PremiumOnBoardingFragment$$PresentersBinder`: PresenterBinder<PremiumOnBoardingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PremiumOnBoardingFragment>> {
        val presenters = ArrayList<PresenterField<PremiumOnBoardingFragment>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder: PresenterField<PremiumOnBoardingFragment>("presenter", PresenterType.LOCAL, null, PremiumOnBoardingPresenter::class.java) {
        override fun bind(presenterHolder: PremiumOnBoardingFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a presenter of any other type is passed.
            presenterHolder.presenter = presenter as PremiumOnBoardingPresenter
        }

        override fun providePresenter(presenterProvider: PremiumOnBoardingFragment): MvpPresenter<*> {
            return presenterProvider.providePresenter()
        }

    }
}
