/*
 * Tells Moxy how to create and assign the fragment's single presenter field. getPresenterFields
 * returns one PresenterField, which gets the presenter from the fragment's providePresenter and
 * writes it back into the fragment's presenter property.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BillingOnBoardingFragment$$PresentersBinder` : PresenterBinder<BillingOnBoardingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BillingOnBoardingFragment>> {
        val presenters = ArrayList<PresenterField<BillingOnBoardingFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * A LOCAL presenter with a null tag; the field name matches the fragment property it fills.
     */
    inner class presenterBinder : PresenterField<BillingOnBoardingFragment>("presenter", PresenterType.LOCAL, null, BillingOnBoardingPresenter::class.java) {

        override fun bind(delegated: BillingOnBoardingFragment, presenter: MvpPresenter<*>?) {
            // The cast fails at runtime if it is given null or a presenter of another type.
            delegated.presenter = presenter as BillingOnBoardingPresenter
        }

        override fun providePresenter(delegated: BillingOnBoardingFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
