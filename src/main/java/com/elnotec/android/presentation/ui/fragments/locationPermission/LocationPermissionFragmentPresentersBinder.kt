/*
 * Describes the fragment's single presenter field to Moxy: its name, LOCAL type and presenter
 * class, plus how to obtain and assign an instance. The backticked class name is the one
 * MoxyReflector registers for this fragment. providePresenter delegates to the fragment's own
 * method, and bind casts before storing, so any other presenter type throws ClassCastException.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Tells Moxy which field holds the presenter and how to obtain and assign it.
 */
class `LocationPermissionFragment$$PresentersBinder` : PresenterBinder<LocationPermissionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<LocationPermissionFragment>>? {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<LocationPermissionFragment>(
        "presenter",
        PresenterType.LOCAL, null, LocationPermissionPresenter::class.java) {
        override fun bind(target: LocationPermissionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LocationPermissionPresenter
        }

        override fun providePresenter(delegated: LocationPermissionFragment): MvpPresenter<*>? =
            delegated.providePresenter()
    }
}
