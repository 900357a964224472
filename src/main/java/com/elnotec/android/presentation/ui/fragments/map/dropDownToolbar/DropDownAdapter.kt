/*
 * Shows map layer options as checkable rows and reports clicks through onItemClick. Every item
 * must be an AdapterCheckData. Without an active subscription, rows other than CLOUDS and RAIN are
 * dimmed, and clicking one sends an AdapterPremiumData instead of the item. Each accepted click
 * highlights the row and then rebinds all rows through notifyDataSetChanged.
 */
package com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar

import android.annotation.SuppressLint
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.devspark.robototextview.widget.RobotoTextView
import kotlinx.android.synthetic.main.adapter_drop_down_toolbar.view.*

class DropDownAdapter(private val items: List<Any>, internal val isSubscriptionActive: Boolean) : BaseRvAdapter<RecyclerView.ViewHolder>() {

  // One row: stringId is the label resource, isChecked drives the highlight and checkbox
  // visibility, and type decides whether the row works without a subscription.
  data class AdapterCheckData(@StringRes val stringId: Int, val isChecked: Boolean, val type: CheckType)

  // Carries no data and serves only as the click payload for a locked row.
  class AdapterPremiumData

  enum class CheckType {
    CLOUDS, RAIN, STORMS_AND_HURRICANES, TEMPERATURE, WIND, WAVES, CURRENTS, PRESSURE
  }

  // Every view type gets a CheckVH, so there is no separate layout for other item classes.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return CheckVH(inflate(parent, R.layout.adapter_drop_down_toolbar))
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is CheckVH) {
      // The cast throws ClassCastException if an item is not an AdapterCheckData.
      holder.bind(items[position] as AdapterCheckData)
    }
  }

  private fun setAlpha(textView: TextView) {
    textView.alpha = 0.6f
  }

  inner class CheckVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: AdapterCheckData) {
      with(itemView) {
        tv_check.text = context.getString(data.stringId)
        checkbox.isChecked = data.isChecked
        // The highlight is reset from the data on each bind, so a recycled row does not keep the
        // previous row's look.
        changeSelectionView(data.isChecked)

        // Without a subscription, rows other than CLOUDS and RAIN are dimmed to 60% opacity; a
        // reused row starts opaque.
        tv_check.alpha = 1f
        if (!isSubscriptionActive && (data.type != CheckType.CLOUDS && data.type != CheckType.RAIN)) {
          setAlpha(tv_check)
        }

        setOnClickListener {
          if (isSubscriptionActive) {
            onItemClick(data)

            // notifyDataSetChanged rebinds every row, which reapplies each item's own isChecked
            // over this highlight.
            changeSelectionView(true)
            notifyDataSetChanged()
          } else {
            // Without a subscription only clouds and rain can be selected
            if (data.type != CheckType.WAVES &&
                    data.type != CheckType.TEMPERATURE &&
                    data.type != CheckType.WIND &&
                    data.type != CheckType.STORMS_AND_HURRICANES &&
                    data.type != CheckType.CURRENTS &&
                    data.type != CheckType.PRESSURE) {
              onItemClick(data)
              changeSelectionView(true)
              notifyDataSetChanged()
            } else {
              // For example, tapping WIND without a subscription forwards an AdapterPremiumData
              // and leaves the row unchanged.
              onItemClick(AdapterPremiumData())
            }
          }
        }
      }
    }

    /**
     * Uses a color resource as the background. INVISIBLE keeps the checkbox's space, so the label
     * does not shift.
     */
    @SuppressLint("ResourceAsColor", "ResourceType")
    fun changeSelectionView(isChecked: Boolean) {
      if (isChecked) {
        itemView.rv_root.setBackgroundResource(R.color.colorAccent)
        itemView.checkbox.visibility = View.VISIBLE
      } else {
        itemView.rv_root.setBackgroundResource(R.color.colorTransparent)
        itemView.checkbox.visibility = View.INVISIBLE
      }
    }
  }
}
