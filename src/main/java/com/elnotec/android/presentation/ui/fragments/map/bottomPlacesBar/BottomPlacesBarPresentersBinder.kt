/*
 * Tells the MVP library that BottomPlacesBar has one LOCAL presenter field, named presenter, and
 * how to create that presenter and assign it into the view.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `BottomPlacesBar$$PresentersBinder` : PresenterBinder<BottomPlacesBar>() {
    override fun getPresenterFields(): MutableList<PresenterField<BottomPlacesBar>> {

        val presenterBinders = ArrayList<PresenterField<BottomPlacesBar>>(1)

        presenterBinders.add(presenterBinder())

        return presenterBinders

    }

    /**
     * Null tag and LOCAL type; the class argument must match what bind casts to.
     */
    inner class presenterBinder : PresenterField<BottomPlacesBar>(
            "presenter",
            PresenterType.LOCAL,
            null,
            BottomPlacesBarPresenter::class.java) {

        override fun bind(bar: BottomPlacesBar, presenter: MvpPresenter<*>) {
            bar.presenter = presenter as BottomPlacesBarPresenter
        }

        /**
         * Each call builds a new presenter with no arguments.
         */
        override fun providePresenter(bar: BottomPlacesBar): MvpPresenter<*> {
            return BottomPlacesBarPresenter()
        }
    }
}
