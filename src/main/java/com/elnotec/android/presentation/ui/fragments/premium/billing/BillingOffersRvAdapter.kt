/*
 * Shows each subscription offer as a card in a RecyclerView and fills its texts from the offer's
 * SKU id and price. Every bound card gets a fixed width derived from the width passed in and
 * starts dimmed at 0.6 alpha. BillingPresenter.setSelected later raises the chosen card to full
 * opacity.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.android.billingclient.api.SkuDetails
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.devspark.robototextview.widget.RobotoTextView

class BillingOffersRvAdapter : BaseRvAdapter<BillingOffersRvAdapter.ItemVH> {
    private val items: List<SkuDetails>
    /**
     * Pixel width basis for each card: 30 is subtracted from it in onBindViewHolder.
     */
    private val oneOutOfThreeOfScreen: Int

    constructor(items: List<SkuDetails>, oneOutOfThreeOfScreen: Int) : super() {
        this.items = items
        this.oneOutOfThreeOfScreen = oneOutOfThreeOfScreen
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(inflate(parent, R.layout.adapter_billing_offers))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(items[position])
        // Dimmed default; setSelected in BillingPresenter sets the chosen card to 1 and the
        // previous one back to this same 0.6.
        holder.itemView.alpha = 0.6f
        // New layout params are built on every bind, so a value of 360 gives a card 330 px wide
        // with height wrapping its content.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(oneOutOfThreeOfScreen - 30, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    inner class ItemVH : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        fun bind(data: SkuDetails) {
            var title = ""
            var price = ""
            var promoAdd = ""
            // Branch order decides ties: an id containing both "week" and "month" takes the week
            // texts. An id matching none leaves all three texts empty. Only the week title ignores
            // the price.
            when {
                data.sku.contains("week") -> {
                    title = itemView.context.getString(R.string.premium_plan_plus_trial)
                    price = itemView.context.getString(R.string.premium_price_week, data.price)
                    promoAdd = itemView.context.getString(R.string.three_days_trial)
                }
                data.sku.contains("year") -> {
                    title = itemView.context.getString(R.string.premium_full_per_year, data.price)
                    price = itemView.context.getString(R.string.premium_price_year, data.price)
                    promoAdd = itemView.context.getString(R.string.sale)
                }
                data.sku.contains("month") -> {
                    title = itemView.context.getString(R.string.premium_full_per_month, data.price)
                    price = itemView.context.getString(R.string.premium_price_month, data.price)
                    promoAdd = itemView.context.getString(R.string.best_price)
                }
            }

            itemView.findViewById<RobotoTextView>(R.id.tv_promo_add).text = promoAdd
            itemView.findViewById<RobotoTextView>(R.id.tv_cost).text = price
            // The title goes into the subtext view, and the promo line goes into tv_promo_add.
            itemView.findViewById<RobotoTextView>(R.id.tv_promo_add_subtext).text = title
        }

    }
}
