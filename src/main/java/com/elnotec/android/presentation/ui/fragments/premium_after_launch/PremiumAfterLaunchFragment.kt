/*
 * Subscription screen shown after launch, which runs a Play Billing client alongside a Moxy
 * presenter. Button taps go to the presenter. The presenter calls back through
 * PremiumAfterLaunchView to fill localized texts, open the billing screen or start a purchase
 * flow. Purchase results arrive in onPurchasesUpdated, and their product id and token are passed
 * to the presenter for checking. The billing client is built once per view creation, in
 * onViewCreated.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.domain.entity.snt.SubscriptionDetails
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment
import com.devspark.robototextview.widget.RobotoButton
import com.devspark.robototextview.widget.RobotoTextView
import dagger.android.support.AndroidSupportInjection
import org.json.JSONObject
import javax.inject.Inject

class PremiumAfterLaunchFragment : BaseFragment(), PremiumAfterLaunchView, PurchasesUpdatedListener {

    /**
     * Dagger fills this field in onAttach. providePresenter then returns the same instance to
     * Moxy, so the presenter Moxy binds is the injected one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PremiumAfterLaunchPresenter

    private lateinit var billingClient: BillingClient
    /**
     * Holds the payment-condition text for the current language. It is chosen in
     * showConfigurationDetails and starts empty until then.
     */
    var paymentConditionStr: String = ""


    @ProvidePresenter
    fun providePresenter(): PremiumAfterLaunchPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_premium_after_launch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // billingClient is only read when the button is tapped. That happens after onViewCreated
        // has returned, so initBillingClient has built it by then.
        requireView().findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            presenter.onRestoreBtnPressed(billingClient)
        }



        requireView().findViewById<TextView>(R.id.free_version).setOnClickListener {
            presenter.onCloseBtnPressed()
        }

        requireView().findViewById<RobotoButton>(R.id.title_main_buy_btn).setOnClickListener {
            presenter.onStartNowBtnPressed()
        }

        presenter.onViewCreated()

        initBillingClient()
    }

    /**
     * Injection runs before super.onAttach so the presenter field is already set when the base
     * class's attach logic runs.
     */
    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @SuppressLint("StringFormatMatches")
    override fun setDefaultPlanPrice(offers: ArrayList<String>, tariffPlan: Int) {

        // The offer ids are queried as subscriptions ("subs"). The callback only checks for an OK
        // code with a non-empty list.
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(offers)
                .setType("subs")
        }.build()
        billingClient.querySkuDetailsAsync(params) { responseCode, skuDetails ->
            if (responseCode == BillingClient.BillingResponse.OK && skuDetails != null && skuDetails.isNotEmpty()) {
                // The returned details are not used
            }
        }
    }


    @SuppressLint("LongLogTag")
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Only the first purchase in the list is read. Its productId and purchaseToken come from
        // the purchase's original JSON, and getString throws if either key is absent.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            Log.d("PremiumOnBoardingFragment", "Purchase status ok")
            val jsonObject = JSONObject(purchases[0].originalJson)
            val productId: String = jsonObject.getString("productId")
            val purchaseToken: String = jsonObject.getString("purchaseToken")
            presenter.checkSubscribe(productId, purchaseToken)
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.d("PremiumOnBoardingFragment", "User cancelled purchase")
        } else {
            Log.d("PremiumOnBoardingFragment", "Error occurred during purchase")
        }
    }

    @SuppressLint("LongLogTag")
    private fun initBillingClient() {
        // context!! requires the fragment to be attached, which holds because this runs from
        // onViewCreated. Passing this as the listener routes purchase results to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context!!)
            .setListener(this)
            .build()
        // The connection starts asynchronously; the setup result and any disconnect are only
        // logged.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                Log.d("PremiumOnBoardingFragment", "Billing client setup finished with response code = $responseCode")
            }

            override fun onBillingServiceDisconnected() {
                Log.e("PremiumOnBoardingFragment", "Billing client service disconnected")
            }
        })
    }

    override fun showBillingScreen(bundle: Bundle) {
        val billingScreen = BillingOnBoardingFragment()
        // The caller's bundle is changed in place: close_premium is set to false before it becomes
        // the new fragment's arguments.
        bundle.putBoolean("close_premium", false)
        billingScreen.arguments = bundle

        addFragmentToBackStackAndShow(billingScreen, true, true)
    }



    @SuppressLint("LongLogTag")
    override fun launchBilling(skuId: String) {
        val billingFlowParams = BillingFlowParams.newBuilder().apply {
            setSku(skuId)
            setType("subs")
        }.build()
        // The flow runs on the host activity; its outcome arrives later in onPurchasesUpdated, and
        // the code returned here is only logged.
        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)
        Log.i("PremiumOnBoardingFragment", "Billing response code = $responseCode")
    }

    override fun showConfigurationDetails(data: SubscriptionDetails) {
        // Only the language "ru" selects the Russian texts; any other locale, for example "uk" or
        // "de", gets the English ones.
        if (resources.configuration.locale.language == "ru") {

            requireView().findViewById<RobotoTextView>(R.id.title_main).apply {
                text = data.titleMain.ru
            }

            requireView().findViewById<RobotoTextView>(R.id.sub_title_main).apply {
                text = data.subTitleMain.ru
            }

            paymentConditionStr = data.paymentCondition.ru

            requireView().findViewById<RobotoButton>(R.id.title_main_buy_btn).apply {
                text = data.titleMainBuyBtn.ru
            }

        } else {

            requireView().findViewById<RobotoTextView>(R.id.title_main).apply {
                text = data.titleMain.en
            }

            requireView().findViewById<RobotoTextView>(R.id.sub_title_main).apply {
                text = data.subTitleMain.en
            }

            paymentConditionStr = data.paymentCondition.en

            requireView().findViewById<RobotoButton>(R.id.title_main_buy_btn).apply {
                text = data.titleMainBuyBtn.en
            }

        }
    }
}
