/*
 * Tells the MVP library which presenter field the weather settings fragment has and how to fill
 * it. getPresenterFields returns one entry; the library obtains the instance through
 * providePresenter, which hands back the fragment's injected presenter, then bind casts it and
 * writes it into the fragment's presenter field.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `WeatherSettingsFragment$$PresentersBinder` : PresenterBinder<WeatherSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<WeatherSettingsFragment>> {
        val presenterFields: MutableList<PresenterField<WeatherSettingsFragment>> = ArrayList<PresenterField<WeatherSettingsFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<WeatherSettingsFragment>("presenter", PresenterType.LOCAL, null,
            WeatherSettingsPresenter::class.java) {
        /**
         * The cast throws if the library supplies any other presenter class.
         */
        override fun bind(target: WeatherSettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WeatherSettingsPresenter
        }

        override fun providePresenter(delegated: WeatherSettingsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
