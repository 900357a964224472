/*
 * Shows subscription offers in a horizontal pager and runs purchases through Google Play Billing,
 * while the presenter decides what to display and how to handle results. onViewCreated wires the
 * buttons, creates and connects the billing client, then hands the arguments and that client to
 * the presenter. The presenter calls back through the view methods, supplying SKU details via
 * initOffersList. Page changes and the buy button report the selected SKU to the presenter. A
 * purchase started by launchBilling returns its outcome in onPurchasesUpdated, which passes the
 * product id and token to the presenter for checking.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.chahinem.pageindicator.PageIndicator
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.devspark.robototextview.widget.RobotoTextView
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import org.json.JSONObject

class BillingOnBoardingFragment : BaseFragment(), BillingOnBoardingView, PurchasesUpdatedListener, RecyclerViewPager.OnPageChangedListener {

    /**
     * Dagger injects this in onAttach, and providePresenter returns it to Moxy, so one instance
     * serves both.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BillingOnBoardingPresenter

    private lateinit var billingClient: BillingClient
    /**
     * Stays null until initOffersList runs, and while it is null the buy button and the page
     * listener do nothing. Its indices match the pager's adapter positions.
     */
    private var skuList: List<SkuDetails>? = null
    /**
     * When true, the close button asks the presenter to close; otherwise it just navigates back.
     */
    private var isCloseBilling: Boolean = false

    @ProvidePresenter
    fun providePresenter(): BillingOnBoardingPresenter {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing_on_boarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments must be set or the !! throws; a missing key reads as false.
        isCloseBilling = arguments!!.getBoolean("close_premium")

        view.findViewById<LinearLayout>(R.id.btn_buy).setOnClickListener {
            // The pager's currentPosition can index skuList because the adapter was built from the
            // same list.
            skuList?.let { skuList ->
                presenter.onBuyBtnClicked(skuList[view.findViewById<RecyclerViewPager>(R.id.rv_offers).currentPosition])
            }
        }

        view.findViewById<RobotoTextView>(R.id.tv_restore).setOnClickListener { presenter.onRestoreBtnPressed(billingClient) }

        view.findViewById<ImageButton>(R.id.iv_close).setOnClickListener {
            if (isCloseBilling) {
                presenter.onCloseBtnPressed()
            } else {
                goBack()
            }
        }

        // The client must exist before the presenter receives it on the next line; the restore
        // listener above reads it only on click, which happens after this call.
        initBillingClient()

        presenter.onViewCreated(arguments, billingClient)
    }

    override fun initOffersList(data: List<SkuDetails>) {
        skuList = data

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).layoutManager = layoutManager

        // Each offer gets a third of the pager's current measured width, so a 900 px pager gives
        // 300 px per item.
        val itemWidth = view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).width / 3
        val adapter = BillingOnBoardingOffersRvAdapter(data, itemWidth)
        view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).addOnPageChangedListener(this)
        view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).adapter = adapter
        view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).addItemDecoration(BillingOnBoardingOffersEdgeDecorator(10, data.size))

        view!!.findViewById<PageIndicator>(R.id.pi_offers).attachTo(view!!.findViewById(R.id.rv_offers))
        // Moving the indicator one step and scrolling to position 1 start both of them on the
        // second offer, keeping them in step.
        view!!.findViewById<PageIndicator>(R.id.pi_offers).swipeNext()
        view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).scrollToPosition(1)
    }

    override fun OnPageChanged(oldPosition: Int, newPosition: Int) {
        // Reports the newly selected SKU, then passes the view holders at the old and new
        // positions to setSelected; RecyclerView returns null for a position with no laid-out
        // holder.
        skuList?.let { list ->
            presenter.onPageChanged(list[newPosition])
            presenter.setSelected(view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).findViewHolderForAdapterPosition(oldPosition),
                    view!!.findViewById<RecyclerViewPager>(R.id.rv_offers).findViewHolderForAdapterPosition(newPosition))

        }
    }

    override fun setPlanDescription(text: String) {
        view!!.findViewById<RobotoTextView>(R.id.tv_default_plan).setText(text)
    }

    override fun setStartBtnText(text: String) {
        view!!.findViewById<RobotoTextView>(R.id.tv_text).setText(text)
    }

    override fun setStickerText(text: String) {
        view!!.findViewById<RobotoTextView>(R.id.btn_premium).setText(text)
    }

    override fun setStickerBg(drawableId: Int) {
        view!!.findViewById<RobotoTextView>(R.id.btn_premium).setBackgroundResource(drawableId)
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Called by the billing client after a purchase flow. Only an OK response with a non-null
        // list is acted on, and only its first purchase is read.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            Log.d(TAG, "Purchase status ok")
            val purchase = purchases[0]

            // The fields come from the purchase's raw JSON, and getString throws JSONException if
            // a key is missing.
            val purchaseJson = JSONObject(purchase.originalJson)

            val productId = purchaseJson.getString("productId")
            val purchaseToken = purchaseJson.getString("purchaseToken")

            presenter.checkSubscription(productId, purchaseToken)

        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.d(TAG, "User cancelled purchase")
        } else {
            Log.d(TAG, "Error occurred during purchase")
        }
    }

    override fun launchBilling(skuId: String) {
        // Starts a subscription purchase. The returned code is only logged, and the outcome
        // arrives later in onPurchasesUpdated.
        val billingFlowParams = BillingFlowParams.newBuilder().setSku(skuId)
                .setType(BillingClient.SkuType.SUBS).build()

        val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)
        Log.i(TAG, "Billing response code = $responseCode")
    }

    override fun showPurchaseSuccessDialog() {
        // With no context the builder is skipped and dialog stays null. Back and outside touches
        // cannot cancel the dialog, so its button is the only way out, and that button tells the
        // presenter to continue.
        val dialog = context?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.purchase_success_title)
            builder.setPositiveButton(R.string.start) { _, _ -> presenter.onPurchaseSuccessDialogDismissed() }
            builder.setCancelable(false)
            builder.create()
        }

        dialog?.setCanceledOnTouchOutside(false)
        showDialog(dialog)
    }

    override fun showPurchaseFailedDialog(message: String) {
        val dialog = context?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            builder.setTitle(message)
            // Pressing OK sends the presenter back to the premium screen.
            builder.setPositiveButton(R.string.ok) { _, _ -> presenter.backToPremiumFragment() }
            builder.setCancelable(false)
            builder.create()
        }

        dialog?.setCanceledOnTouchOutside(false)
        showDialog(dialog)
    }

    override fun hideProgress() {
        view!!.findViewById<LottieAnimationView>(R.id.progress_bar).visibility = View.GONE
    }

    private fun initBillingClient() {
        // Registers this fragment as the purchases listener. startConnection is asynchronous, and
        // its setup and disconnect results are only logged.
        billingClient = BillingClient.newBuilder(context!!)
                .setListener(this)
                .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                Log.d(TAG, "Billing client setup finished with response code = $responseCode")
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "Billing client service disconnected")
            }
        })
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so presenter is set before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        const val TAG = "BillingOnBrdgFragment"
    }
}
