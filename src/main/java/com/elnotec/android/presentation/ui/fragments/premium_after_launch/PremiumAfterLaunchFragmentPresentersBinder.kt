/*
 * Moxy presenter binder for PremiumAfterLaunchFragment, declaring its single presenter field as
 * local with no tag.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PremiumAfterLaunchFragment$$PresentersBinder` : PresenterBinder<PremiumAfterLaunchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PremiumAfterLaunchFragment>> {
        val presenters: MutableList<PresenterField<PremiumAfterLaunchFragment>> = mutableListOf()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<PremiumAfterLaunchFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PremiumAfterLaunchPresenter::class.java
    ) {
        /**
         * The cast assumes Moxy hands back the presenter built by providePresenter below.
         */
        override fun bind(target: PremiumAfterLaunchFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PremiumAfterLaunchPresenter
        }

        /**
         * Delegates to the fragment, so Moxy keeps the Dagger-injected instance instead of
         * constructing its own.
         */
        override fun providePresenter(fragment: PremiumAfterLaunchFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
