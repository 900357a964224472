/*
 * Tells the Moxy framework about the fragment's single presenter field. It is registered as a
 * LOCAL presenter with no tag, typed as GeneralSettingsPresenter. When Moxy asks for a presenter,
 * it uses the fragment's providePresenter. bind then writes the resulting presenter back into the
 * fragment's field.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `GeneralSettingsFragment$$PresentersBinder` : PresenterBinder<GeneralSettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<GeneralSettingsFragment>> {
        // The capacity is 1 because only one presenter field is registered.
        val presenters = ArrayList<PresenterField<GeneralSettingsFragment>>(1)

        val presenterField = presenterBinder()
        presenters.add(presenterField)

        return presenters
    }

    inner class presenterBinder: PresenterField<GeneralSettingsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        GeneralSettingsPresenter::class.java
    ) {

        override fun bind(
            delegated: GeneralSettingsFragment,
            presenter: MvpPresenter<*>?
        ) {
            // This cast throws if Moxy passes null or a presenter of another class.
            delegated.presenter = presenter as GeneralSettingsPresenter
        }

        override fun providePresenter(delegated: GeneralSettingsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
