/*
 * Shows each SkuDetails as a fixed-width, dimmed card whose text depends on the words in its SKU
 * id.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.SkuDetails
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.devspark.robototextview.widget.RobotoTextView

class BillingOnBoardingOffersRvAdapter(private val items: List<SkuDetails>, private val oneOutOfThreeOfScreen: Int) : BaseRvAdapter<BillingOnBoardingOffersRvAdapter.ItemVH>() {

    inner class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: SkuDetails) {
            // The checks run in order, so an id containing both "week" and "year" shows the trial
            // text, and an id matching none of the words shows empty text.
            itemView.findViewById<RobotoTextView>(R.id.tv_prem_desc).text = when {
                data.sku.contains("week") -> { itemView.context.getString(R.string.premium_plan_plus_trial) }

                data.sku.contains("year") -> itemView.context.getString(R.string.premium_per_year, data.price)

                data.sku.contains("month") -> itemView.context.getString(R.string.premium_per_month, data.price)

                else -> ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH =
            ItemVH(inflate(parent, R.layout.adapter_on_boarding_billing_offers))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {

        holder.bind(items[position])

        // Each item is bound at 60% opacity.
        holder.itemView.alpha = 0.60f
        // Width is in pixels, for example 360 gives 330. A new LayoutParams replaces whatever the
        // inflated layout set.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(oneOutOfThreeOfScreen - 30, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
