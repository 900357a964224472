/*
 * Tells Moxy how to fill BillingFragment's presenter field. It reports one LOCAL field of type
 * BillingPresenter, gets the instance from the fragment's providePresenter, and bind assigns it
 * back.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Class name is referenced by Moxy's generated reflector, so it must stay as is.
class `BillingFragment$$PresentersBinder` : PresenterBinder<BillingFragment>() {

	/**
	 * Capacity 1 matches the one field described.
	 */
	override fun getPresenterFields(): MutableList<PresenterField<BillingFragment>> {
		val result = ArrayList<PresenterField<BillingFragment>>(1)
		result.add(presenterBinder())
		return result
	}

	inner class presenterBinder : PresenterField<BillingFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			BillingPresenter::class.java) {

		override fun bind(target: BillingFragment, presenter: MvpPresenter<*>) {
			// The cast holds because the field descriptor declares BillingPresenter as its class.
			target.presenter = presenter as BillingPresenter
		}

		override fun providePresenter(delegateTarget: BillingFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}

	}
}
