/*
 * Shows the premium onboarding screen and runs Google Play subscription purchases for it. The
 * fragment builds a BillingClient when its view is created and registers itself as the purchase
 * listener. Clicks go to the presenter, which calls back through launchBilling,
 * setDefaultPlanPrice and showBillingScreen. These use that client or the close_premium flag read
 * from the arguments. Finished purchases come back in onPurchasesUpdated and are passed to the
 * presenter to check.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment
import com.devspark.robototextview.widget.RobotoTextView

import dagger.android.support.AndroidSupportInjection

import java.util.ArrayList

import javax.inject.Inject

import org.json.JSONObject

class PremiumOnBoardingFragment: BaseFragment(), PremiumOnBoardingView, View.OnClickListener , PurchasesUpdatedListener {

    companion object {
        const val TAG = "PremiumOnBoardingFragment"
    }

    @Inject @InjectPresenter
    lateinit var presenter: PremiumOnBoardingPresenter

    @ProvidePresenter
    fun providePresenter(): PremiumOnBoardingPresenter { return presenter }

    private var isClosePremium = false

    private lateinit var billingClient: BillingClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_premium_on_boarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must be set, and a missing key reads as false. The flag decides what skip
        // does and is copied to the billing screen.
        isClosePremium = this.arguments!!.getBoolean("close_premium")
        presenter.onViewCreated()

        // Each of these ids must exist in fragment_premium_on_boarding, and each one routes to
        // onClick below.
        this.view!!.findViewById<RobotoTextView>(R.id.tv_restore).setOnClickListener(this)
        this.view!!.findViewById<RelativeLayout>(R.id.btn_start_now).setOnClickListener(this)
        this.view!!.findViewById<RobotoTextView>(R.id.tv_skip_subscription).setOnClickListener(this)
        this.view!!.findViewById<RobotoTextView>(R.id.tv_privacy_policy).setOnClickListener(this)

        // billingClient is lateinit, so the restore click, launchBilling and setDefaultPlanPrice
        // work only after this call has run.
        initBillingClient()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_restore -> presenter.onRestoreBtnPressed(billingClient)
            R.id.btn_start_now -> presenter.onStartNowBtnPressed()
            // When opened with close_premium, skip asks the presenter to close the flow; otherwise
            // it only goes back.
            R.id.tv_skip_subscription -> if (isClosePremium) {
                presenter.onCloseBtnPressed()
            } else {
                goBack()
            }
            R.id.tv_privacy_policy -> presenter.onPrivacyPolicyPressed()
        }
    }

    override fun showBillingScreen(bundle: Bundle) {
        val billingFragment = BillingOnBoardingFragment()
        // Passes the flag on so that skip on the billing screen behaves the same way. This writes
        // into the bundle the caller supplied.
        bundle.putBoolean("close_premium", isClosePremium)
        billingFragment.arguments = bundle
        addFragmentToBackStackAndShow(billingFragment, true, true)
    }

    @SuppressLint("LongLogTag")
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Only the first purchase in the list is read. Its productId goes to the presenter as
        // orderId, together with its purchaseToken. An OK code with a null list falls through to
        // the error log.
        if (responseCode == BillingResponse.OK && purchases != null) {
            Log.d(TAG, "Purchase status ok")
            val jsonObj = JSONObject(purchases[0].originalJson)
            val orderId = jsonObj.getString("productId")
            val purchaseToken = jsonObj.getString("purchaseToken")
            presenter.checkSubscribe(orderId, purchaseToken)
        } else if(responseCode == BillingResponse.USER_CANCELED) {
            Log.d(TAG, "User cancelled purchase")
        } else {
            Log.d(TAG, "Error occurred during purchase")
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun setDefaultPlanPrice(offers: ArrayList<String>) {
        val skuDetailsBuilder = SkuDetailsParams.newBuilder()
        skuDetailsBuilder.setSkusList(offers).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(skuDetailsBuilder.build(),
            SkuDetailsResponseListener { responseCode, skuDetailsList ->
                // Process the result.
                if (responseCode == BillingResponse.OK && skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    view!!.findViewById<RobotoTextView>(R.id.tv_default_plan).text = getString(R.string.premium_default_plan, skuDetailsList[0].price)
                }
            })
    }


    /**
     * Injection runs before super.onAttach so that presenter is already set when the base
     * fragment's lifecycle continues.
     */
    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @SuppressLint("LongLogTag")
    override fun launchBilling(skuId: String) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSku(skuId)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        // Launches the flow against the hosting activity. The result arrives later in
        // onPurchasesUpdated, and the code returned here is only logged.
        val responseCode = billingClient.launchBillingFlow(this.activity as Activity, flowParams)
        Log.i(TAG, "Billing response code = $responseCode")
    }

    @SuppressLint("LongLogTag")
    private fun initBillingClient() {
        // This fragment is the PurchasesUpdatedListener, so every purchase result from this client
        // comes to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(requireContext()).setListener(this).build()

        // Both connection outcomes are only logged.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "Billing client service disconnected")
            }

            override fun onBillingSetupFinished(responseCode: Int) {
                Log.d(TAG, "Billing client setup finished with response code = $responseCode")
            }
        })
    }


}
