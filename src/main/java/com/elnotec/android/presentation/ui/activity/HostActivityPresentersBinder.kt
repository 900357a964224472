/*
 * Tells the MVP library that HostActivity has one local presenter, mPresenter, of type
 * HostActivityPresenter. The instance comes from the activity's providePresenter, which returns
 * the injected one, and the library's instance is then written back into the field.
 */
package com.elnotec.android.presentation.ui.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `HostActivity$$PresentersBinder` : PresenterBinder<HostActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<HostActivity>> {
        val presenters = ArrayList<PresenterField<HostActivity>>(1)
        presenters.add(mPresenterBinder())
        return presenters
    }

    inner class mPresenterBinder:
            PresenterField<HostActivity>("mPresenter", PresenterType.LOCAL, null, HostActivityPresenter::class.java) {
        override fun providePresenter(delegateObject: HostActivity): MvpPresenter<*> {
            return delegateObject.providePresenter()
        }

        override fun bind(target: HostActivity, presenter: MvpPresenter<*>)  {
            // The cast assumes the library passes the presenter it received from providePresenter.
            target.mPresenter  = presenter as HostActivityPresenter
        }

    }
}
