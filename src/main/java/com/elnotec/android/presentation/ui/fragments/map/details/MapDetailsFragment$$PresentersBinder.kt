/*
 * Tells the Moxy MVP library how to supply and store the one presenter field of
 * MapDetailsFragment. getPresenterFields returns a single entry whose providePresenter asks the
 * fragment for its instance and whose bind writes that presenter back into the fragment's
 * presenter property.
 */
package com.elnotec.android.presentation.ui.fragments.map.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MapDetailsFragment$$PresentersBinder` : PresenterBinder<MapDetailsFragment>() {

        override fun getPresenterFields(): MutableList<PresenterField<MapDetailsFragment>> {
            return mutableListOf<PresenterField<MapDetailsFragment>>(presenterBinder())
        }

        /**
         * The field is named presenter, has LOCAL scope and is typed MapDetailsPresenter.
         */
        inner class presenterBinder : PresenterField<MapDetailsFragment>("presenter", PresenterType.LOCAL, null, MapDetailsPresenter::class.java) {
            override fun bind(target: MapDetailsFragment, presenter: MvpPresenter<*>) {
                // The cast throws if a presenter of any other type is passed in.
                target.presenter = presenter as MapDetailsPresenter
            }

            override fun providePresenter(delegated: MapDetailsFragment): MvpPresenter<*> {
                return delegated.providePresenter()
            }
        }

}
