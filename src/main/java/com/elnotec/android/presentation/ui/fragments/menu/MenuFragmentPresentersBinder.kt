/*
 * Tells Moxy how to fill MenuFragment's presenter field. It declares one LOCAL PresenterField
 * named "presenter" of type MenuPresenter. Its providePresenter returns the fragment's injected
 * instance, and bind writes the presenter back into the field.
 */
package com.elnotec.android.presentation.ui.fragments.menu

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MenuFragment$$PresentersBinder` : PresenterBinder<MenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MenuFragment>>? {
            return mutableListOf(presenterBinder())

        }
        inner class presenterBinder : PresenterField<MenuFragment>(
            "presenter",
            PresenterType.LOCAL, null, MenuPresenter::class.java) {
            override fun bind(target: MenuFragment, presenter: MvpPresenter<*>) {
                // The cast holds because the field is declared with MenuPresenter::class.
                target.presenter = presenter as MenuPresenter
            }

            override fun providePresenter(delegated: MenuFragment): MvpPresenter<*>? =

                delegated.providePresenter()


        }

}
