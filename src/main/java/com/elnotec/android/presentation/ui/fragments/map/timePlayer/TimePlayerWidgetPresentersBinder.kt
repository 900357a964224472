/*
 * Tells Moxy how to fill TimePlayerWidget's presenter field. It lists a single PresenterField of
 * type LOCAL that creates a new TimePlayerPresenter. It also assigns that presenter into
 * widget.presenter by cast.
 */
package com.elnotec.android.presentation.ui.fragments.map.timePlayer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TimePlayerWidget$$PresentersBinder` : PresenterBinder<TimePlayerWidget>() {

    override fun getPresenterFields(): MutableList<PresenterField<TimePlayerWidget>> {
        val presenterFields: MutableList<PresenterField<TimePlayerWidget>> = ArrayList(1)

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * The field name "presenter" must match the property in TimePlayerWidget that bind assigns.
     */
    inner class presenterBinder : PresenterField<TimePlayerWidget>("presenter", PresenterType.LOCAL, null, TimePlayerPresenter::class.java) {
        override fun bind(delegated: TimePlayerWidget, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as TimePlayerPresenter
        }

        override fun providePresenter(delegated: TimePlayerWidget): MvpPresenter<*> = TimePlayerPresenter()
    }
}
