/*
 * Map marker view for a lightning strike. It inflates its layout when created, then setData either
 * hides the details panel or fills it with the pulse type and how long ago the strike was
 * recorded.
 */
package com.elnotec.android.presentation.ui.fragments.map.markers

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.elnotec.android.R
import com.elnotec.android.domain.entity.aeris.Lightnings

import java.util.Calendar

import kotlinx.android.synthetic.main.view_marker_lightning.view.*

class LightningMarkerWidget : LinearLayout {

    // Pulse type codes are compared after lowercasing, so both "CG" and "cg" select the
    // cloud-to-ground label.
    private val LIGHTNING_TYPE_CLOUD_TO_GROUND = "cg"
    private val LIGHTNING_TYPE_INTRACLOUD = "ic"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        inflater?.inflate(R.layout.view_marker_lightning, this)
    }

    fun setData(lightning: Lightnings) {
        if (lightning.isShowPlaceView) {
            v_lightning.visibility = View.VISIBLE
            // Any type other than the two known codes leaves tv_lightning_type showing whatever
            // text it already had.
            when(lightning.ob.pulse.type.toLowerCase()) {
                LIGHTNING_TYPE_CLOUD_TO_GROUND -> tv_lightning_type.setText(R.string.lightning_cloud_to_ground)
                LIGHTNING_TYPE_INTRACLOUD -> tv_lightning_type.setText(R.string.lightning_intra_cloud)
            }
            // recTimestamp is in seconds and is scaled to milliseconds, so 1000 becomes 1,000,000.
            // It is then formatted relative to the current time in abbreviated form, with minimum
            // resolution 0.
            tv_lightning_time.text = DateUtils.getRelativeTimeSpanString(lightning.recTimestamp * 1000,
                    Calendar.getInstance().timeInMillis, 0L,
                    DateUtils.FORMAT_ABBREV_ALL)
        } else {
            // GONE removes the panel from layout, so the marker shrinks to its remaining content.
            v_lightning.visibility = View.GONE
        }
    }
}
