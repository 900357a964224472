/*
 * Connects PremiumFragment's presenter field to the MVP library. getPresenterFields returns one
 * LOCAL PremiumPresenter field. That field gets its instance from the fragment's providePresenter
 * and writes it back into the fragment through bind.
 */
package com.elnotec.android.presentation.ui.fragments.premium

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PremiumFragment$$PresentersBinder` : PresenterBinder<PremiumFragment>() {
    inner class presenterBinder :
        PresenterField<PremiumFragment>("presenter", PresenterType.LOCAL, null, PremiumPresenter::class.java) {
        override fun bind(instance: PremiumFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because the field is declared with PremiumPresenter as its class.
            instance.presenter = presenter as PremiumPresenter
        }

        override fun providePresenter(delegated: PremiumFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<PremiumFragment>> {
        val list = ArrayList<PresenterField<PremiumFragment>>(1)
        list.add(presenterBinder())
        return list
    }
}
