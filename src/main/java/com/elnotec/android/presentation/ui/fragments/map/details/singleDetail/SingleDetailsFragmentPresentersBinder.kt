/*
 * Tells Moxy which presenter fields SingleDetailsFragment has and how to fill them. It declares
 * the single field "presenter" as a LOCAL presenter of type SingleDetailsPresenter with no tag.
 * Moxy gets the instance from the fragment's own providePresenter and writes it back into the
 * field through bind.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SingleDetailsFragment$$PresentersBinder` : PresenterBinder<SingleDetailsFragment>() {
    override fun getPresenterFields(): List<PresenterField<SingleDetailsFragment>> {
        // Capacity 1 matches the single presenter field declared below.
        val list = ArrayList<PresenterField<SingleDetailsFragment>>(1)
        list.add(presenterBinder());
        return list
    }

    inner class presenterBinder : PresenterField<SingleDetailsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SingleDetailsPresenter::class.java
    ) {
        override fun bind(target: SingleDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as SingleDetailsPresenter
        }

        override fun providePresenter(delegated: SingleDetailsFragment): MvpPresenter<*> {
            // Creation is delegated to the fragment, which returns its injected instance.
            return delegated.providePresenter()
        }
    }
}
