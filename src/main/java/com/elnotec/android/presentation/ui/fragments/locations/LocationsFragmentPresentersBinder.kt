/*
 * Binds LocationsFragment's presenter. It declares one LOCAL field named "presenter" of class
 * LocationsPresenter. The instance comes from the fragment's providePresenter, and bind writes it
 * back into that field.
 */
package com.elnotec.android.presentation.ui.fragments.locations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `LocationsFragment$$PresentersBinder`() : PresenterBinder<LocationsFragment>() {

    override fun getPresenterFields(): List<PresenterField<LocationsFragment>> {
        // The capacity is 1 because the fragment declares a single presenter field.
        var presenterFields = ArrayList<PresenterField<LocationsFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder()
        : PresenterField<LocationsFragment>(
        "presenter", PresenterType.LOCAL, null, LocationsPresenter::class.java) {

        override fun bind(fragment: LocationsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the LocationsPresenter class given in the field declaration above.
            fragment.presenter = presenter as LocationsPresenter
        }

        override fun providePresenter(fragment: LocationsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
