/*
 * Shows the menu screen, sends taps to MenuPresenter and runs the Play billing flow for
 * subscriptions. Dagger fills the presenter in onAttach, and providePresenter passes that instance
 * to Moxy. onViewCreated asks the presenter for the premium state, wires the listeners, then
 * creates and connects the shared billingClient. launchBilling and the restore button both use
 * that client. Purchase results come back through onPurchasesUpdated, which hands the product id
 * and token to presenter.checkSubscribe.
 */
package com.elnotec.android.presentation.ui.fragments.menu

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplitude.api.Amplitude
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.activity.HostActivity
import com.elnotec.android.presentation.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_menu.*
import org.json.JSONObject
import javax.inject.Inject

class MenuFragment : BaseFragment(), MenuView, View.OnClickListener, PurchasesUpdatedListener {
    companion object {
        private const val TAG = "BillingOnBrdgFragment"
    }

    private lateinit var billingClient: BillingClient

    /**
     * Marked for both Dagger and Moxy, so the presenter Moxy binds is the one built by Dagger, not
     * a new one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MenuPresenter

    @ProvidePresenter
    fun providePresenter(): MenuPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This can hide views through changeVisibilityForPremium, so it has to run once the
        // synthetic views exist.
        presenter.onViewCreated()
        initUI()
        // billingClient is lateinit and is set here after initUI. The restore lambda reads it only
        // when tapped, so this order works.
        initBillingClient()
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so the presenter field is filled before the base
        // class lifecycle goes on.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Called by the billing client registered with setListener. On OK only the first purchase's
     * JSON is read, and its productId and purchaseToken go to the server check. Every other
     * response code besides USER_CANCELED is logged as an error.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            Log.d(TAG, "Purchase status ok")
            val purchase = JSONObject(purchases[0].originalJson)
            val productId = purchase.getString("productId")
            val purchaseToken = purchase.getString("purchaseToken")
            presenter.checkSubscribe(productId, purchaseToken)
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.d(TAG, "User cancelled purchase")
        } else {
            Log.d(TAG, "Error occurred during purchase")
        }
    }

    override fun onClick(view: View?) {
        // The presenter maps the view id to an action, and a null view is ignored.
        view?.let { presenter.onClick(it.id) }
    }

    override fun onCloseButtonPressed() {
        close()
    }

    override fun onRateUsPressed() {
        Amplitude.getInstance().logEvent("app_rate")
        (activity as HostActivity).openGooglePlay()
    }

    /**
     * With an active subscription the buy and restore rows are hidden, and without one they are
     * shown again.
     */
    override fun changeVisibilityForPremium(isActive: Boolean) {
        if (isActive) {
            rl_buy_premium.visibility = View.GONE
            tv_restore_purchases.visibility = View.GONE
        } else {
            rl_buy_premium.visibility = View.VISIBLE
            tv_restore_purchases.visibility = View.VISIBLE
        }
    }

    override fun launchBilling(skuId: String) {
        // Type SUBS means skuId has to name a subscription product.
        val flowParams = BillingFlowParams.newBuilder().setSku(skuId).setType(BillingClient.SkuType.SUBS).build()
        // The returned code is only logged, and the purchase outcome arrives later in
        // onPurchasesUpdated.
        val responseCode = billingClient.launchBillingFlow(activity, flowParams)
        Log.i(TAG, "Billing response code = $responseCode")
    }

    private fun initUI() {
        rl_buy_premium.setOnClickListener(this)
        rl_locations.setOnClickListener(this)
        rl_maps.setOnClickListener(this)
        rl_settings.setOnClickListener(this)
        tv_rate_us.setOnClickListener(this)
        // This bypasses onClick because the presenter needs the billing client to query purchases.
        tv_restore_purchases.setOnClickListener { presenter.onRestoreBtnPressed(billingClient) }
        tv_privacy_policy.setOnClickListener(this)
        iv_close.setOnClickListener(this)
    }

    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(context!!).setListener(this).build()
        // Setup and disconnect results are only logged.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(@BillingClient.BillingResponse billingResponseCode: Int) {
                Log.d(TAG, "Billing client setup finished with response code = $billingResponseCode")
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "Billing client service disconnected")
            }
        })
    }
}
