package com.elnotec.android.presentation.ui.fragments.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Tells Moxy that SettingsFragment has one presenter field, named presenter, of local type with no
 * tag. Moxy creates the presenter by calling the fragment's providePresenter. It then writes the
 * instance it keeps back into the field through bind, where the cast expects a SettingsPresenter.
 */
class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<SettingsFragment>> {
        val list = ArrayList<PresenterField<SettingsFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SettingsFragment>("presenter", PresenterType.LOCAL, null, SettingsPresenter::class.java) {

        override fun bind(fragment: SettingsFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as SettingsPresenter
        }

        override fun providePresenter(fragment: SettingsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }
}
