/*
 * Shows a premium subscription offer and runs the Google Play Billing side of it, while a
 * presenter makes the decisions. onAttach injects the presenter, and onViewCreated reads the close
 * flag, notifies the presenter, wires the continue button and connects a BillingClient. The
 * presenter calls back through the PremiumView methods: launchBilling opens the subscription
 * purchase flow, and showBillingScreen pushes a BillingFragment. Purchase results come back
 * through onPurchasesUpdated, which hands the product id and token to the presenter. billingClient
 * exists only after onViewCreated, so billing calls must come after it.
 */
package com.elnotec.android.presentation.ui.fragments.premium

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_premium.*

import org.json.JSONObject

class PremiumFragment : BaseFragment(),
    PremiumView,
    View.OnClickListener,
    PurchasesUpdatedListener {

    /**
     * Set from the "close_premium" argument in onViewCreated and passed on to BillingFragment by
     * showBillingScreen.
     */
    private var isClosePremium: Boolean = false
    /**
     * Assigned in initBillingClient; calling launchBilling or setDefaultPlanPrice before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    companion object {
        const val TAG = "PremiumFragment"
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PremiumPresenter

    /**
     * Gives the MVP library the Dagger-injected instance instead of letting it construct one; the
     * presenters binder calls this.
     */
    @ProvidePresenter
    fun providePresenter(): PremiumPresenter {
        return presenter
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so the presenter field is filled before base
        // lifecycle code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_premium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws when no arguments bundle was set; getBoolean yields false if the key is
        // absent.
        isClosePremium = arguments?.getBoolean("close_premium")!!
        presenter.onViewCreated()

        btn_continue.setOnClickListener(this)
        initBillingClient()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.millcroft.app.weather.radar.forecast.free.R.id.btn_continue -> {
                presenter.onStartNowBtnPressed()
            }
        }
    }

    override fun showBillingScreen(bundle: Bundle) {
        val billingFragment = BillingFragment()
        // The bundle comes from the presenter and becomes the new fragment's arguments, with the
        // close flag added.
        bundle.putBoolean("close_premium", isClosePremium)
        billingFragment.arguments = bundle
        addFragmentToBackStackAndShow(billingFragment, true, true)
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        when {
            responseCode == BillingClient.BillingResponse.OK && purchases != null -> {
                Log.d(TAG, "Purchase status ok")
                // Only the first purchase is read; getString throws JSONException if either key is
                // missing from its JSON.
                val purchase = JSONObject(purchases[0].originalJson)
                val productId = purchase.getString("productId")
                val purchaseToken = purchase.getString("purchaseToken")
                presenter.checkSubscribe(productId, purchaseToken)
            }
            responseCode == BillingClient.BillingResponse.USER_CANCELED -> {
                Log.d(TAG, "User cancelled purchase")
            }
            else -> {
                Log.d(TAG, "Error occurred during purchase")
            }
        }
    }


    @SuppressLint("StringFormatMatches")
    override fun setDefaultPlanPrice(offers: ArrayList<String>) {
        // Queries subscription-type details for the offered product ids.
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(offers)
            setType(BillingClient.SkuType.SUBS)
        }

        // The SKU details result is not used
        billingClient.querySkuDetailsAsync(params.build()) { _, _ ->
        }
    }

    override fun launchBilling(skuId: String) {
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSku(skuId).setType(BillingClient.SkuType.SUBS).build()
        // The returned code only reports whether the flow started; the purchase outcome arrives
        // later in onPurchasesUpdated.
        val responseCode =
            billingClient.launchBillingFlow(activity, billingFlowParams)
        Log.i(TAG, "Billing response code = $responseCode")
    }

    private fun initBillingClient() {
        // setListener(this) routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context!!)
            .setListener(this)
            .build()

        // The connection is asynchronous and both callbacks only log, so a disconnected client
        // stays disconnected until startConnection runs again.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                Log.d(
                    TAG,
                    "Billing client setup finished with response code = $responseCode"
                )
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "Billing client service disconnected")
            }
        })
    }
}
