/*
 * Shows subscription offers in a horizontal pager and passes user actions to BillingPresenter,
 * which answers through BillingView methods such as initOffersList, launchBilling and the result
 * dialogs. onViewCreated wires the buttons, then builds the BillingClient and starts its
 * connection, and only then hands the client to the presenter. The skuList stored by
 * initOffersList is shared by the buy button and the page-change callback, and both index it by
 * pager position. Purchase results come back to onPurchasesUpdated because the fragment is the
 * client's listener, and the presenter checks them.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_billing.*
import kotlinx.android.synthetic.main.fragment_billing.view.*

import org.json.JSONObject

class BillingFragment : BaseFragment(), BillingView, PurchasesUpdatedListener, RecyclerViewPager.OnPageChangedListener {

    /**
     * Set from the "close_premium" argument. When true, the close icon asks the presenter to
     * close; otherwise it calls goBack.
     */
    private var isCloseBilling: Boolean = false

    companion object {
        const val TAG = "BillingFragment"
    }

    /**
     * Offers in pager order. It stays null until initOffersList runs, so taps on buy before then
     * do nothing.
     */
    private var skuList: List<SkuDetails>? = null

    /**
     * Dagger sets this in onAttach, and providePresenter hands this same instance to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BillingPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private lateinit var billingClient: BillingClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! needs the fragment to be created with arguments; a missing key reads as false.
        isCloseBilling = arguments?.getBoolean("close_premium")!!
        view.btn_buy.setOnClickListener {
            skuList?.let {
                // The pager position works as an index into skuList because the adapter is built
                // from that same list.
                val index = rv_offers.getCurrentPosition()
                presenter.onBuyBtnClicked(it[index])
            }
        }
        view.tv_restore.setOnClickListener {
            presenter.onRestoreBtnPressed(billingClient)
        }
        view.iv_close.setOnClickListener {
            if (isCloseBilling) {
                presenter.onCloseBtnPressed()
            } else {
                goBack()
            }
        }
        // This must run before presenter.onViewCreated and before any restore tap, because
        // billingClient is lateinit.
        initBillingClient()
        presenter.onViewCreated(arguments, billingClient)
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so presenter is set before later lifecycle steps
        // read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initOffersList(data: List<SkuDetails>) {
        skuList = data
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_offers.layoutManager = linearLayoutManager
        // Each offer is a third of the pager's measured width, so a 900 px pager gives 300 px
        // items.
        val w = rv_offers.width / 3
        val adapter = BillingOffersRvAdapter(data, w)
        rv_offers.addOnPageChangedListener(this)
        rv_offers.adapter = adapter
        // Puts 10 px on both sides of each offer and 20 px on the outer side of the first and
        // last.
        rv_offers.addItemDecoration(BillingOffersEdgeDecorator(10, data.size))
        pi_offers.attachTo(rv_offers)
        // The pager and the indicator both start on the second offer (position 1).
        pi_offers.swipeNext()
        rv_offers.scrollToPosition(1)
    }

    /**
     * RecyclerViewPager calls this on a page change. The presenter learns the new offer first. The
     * highlight moves only if both view holders are still bound, because a null lookup returns
     * early.
     */
    override fun OnPageChanged(from: Int, to: Int) {
        skuList?.let {
            presenter.onPageChanged(it[to])
            val firstViewHolder: RecyclerView.ViewHolder = rv_offers.findViewHolderForAdapterPosition(from) ?: return
            val secondViewHolder: RecyclerView.ViewHolder = rv_offers.findViewHolderForAdapterPosition(to) ?: return
            presenter.setSelected(firstViewHolder, secondViewHolder)
        }
    }

    override fun setStartBtnText(text: String) {
        tv_text.text = text
    }

    /**
     * Only the first purchase is parsed: productId and purchaseToken from its originalJson go to
     * checkSubscription. Cancellation and every other code are only logged.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            Log.d(TAG, "Purchase status ok")
            val purchase = JSONObject(purchases[0].originalJson)
            val productId = purchase.getString("productId")
            val purchaseToken = purchase.getString("purchaseToken")
            presenter.checkSubscription(productId, purchaseToken)
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.d(TAG, "User cancelled purchase")
        } else {
            Log.d(TAG, "Error occurred during purchase")
        }
    }

    /**
     * The "subs" type asks for a subscription. The returned code is only logged, and the real
     * outcome arrives later in onPurchasesUpdated.
     */
    override fun launchBilling(skuId: String) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSku(skuId)
            .setType("subs")
            .build()
        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)
        Log.i(TAG, "Billing response code = $responseCode")
    }

    /**
     * With no context the builder is null and showDialog gets null. The dialog can't be cancelled
     * by back or by an outside touch, so only the positive button closes it, and that button
     * notifies the presenter.
     */
    override fun showPurchaseSuccessDialog() {
        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it)
        }
        builder?.setTitle(R.string.purchase_success_title)?.setPositiveButton(R.string.start) { _: DialogInterface, _: Int ->
            presenter.onPurchaseSuccessDialogDismissed()
        }?.setCancelable(false)
        val dialog: AlertDialog? = builder?.create()
        dialog?.setCanceledOnTouchOutside(false)
        showDialog(dialog)
    }

    /**
     * Built the same way as the success dialog, but its button sends the user back to the premium
     * screen through the presenter.
     */
    override fun showPurchaseFailedDialog(message: String) {
        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it)
        }
        builder?.setTitle(message)?.setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
            presenter.backToPremiumFragment()
        }?.setCancelable(false)
        val dialog: AlertDialog? = builder?.create()
        dialog?.setCanceledOnTouchOutside(false)
        showDialog(dialog)
    }

    override fun hideProgress() {
        progress_bar.visibility = View.GONE
    }

    /**
     * startConnection works asynchronously. Both callbacks only log, so a failed setup or a
     * disconnect is not retried here.
     */
    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(context!!).setListener(this).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                Log.d(TAG, "Billing client setup finished with response code = $responseCode")
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "Billing client service disconnected")
            }
        })
    }

}
