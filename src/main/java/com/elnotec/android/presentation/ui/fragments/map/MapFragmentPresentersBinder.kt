/*
 * Tells the MVP library how to attach MapPresenter to a MapFragment. It declares one local
 * presenter field named presenter, obtains the instance from the fragment's providePresenter, and
 * writes it back into that property.
 */
package com.elnotec.android.presentation.ui.fragments.map

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MapFragment$$PresentersBinder` : PresenterBinder<MapFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MapFragment>> {
        val arrayList = ArrayList<PresenterField<MapFragment>>(1)

        arrayList.add(presenterBinder())
        return arrayList
    }

    /**
     * The cast expects the library to pass back the MapPresenter that providePresenter returned.
     */
    inner class presenterBinder : PresenterField<MapFragment>("presenter", PresenterType.LOCAL, null, MapPresenter::class.java) {
        override fun bind(fragment: MapFragment, presenter: MvpPresenter<*>) {
            fragment.presenter= (presenter as com.elnotec.android.presentation.ui.fragments.map.MapPresenter)
        }
        override fun providePresenter(fragment: MapFragment): MvpPresenter<*>{
            return fragment.providePresenter()
        }
    }
}
