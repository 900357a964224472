/*
 * Map marker view for a fire point: a LinearLayout that fills itself from the fire marker layout
 * at creation. All three constructors run the same init block, so content never depends on which
 * one is used.
 */
package com.elnotec.android.presentation.ui.fragments.map.markers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.elnotec.android.R

class FireMarkerWidget : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // If the system returns no inflater, the safe calls skip inflation and the view stays
        // empty instead of throwing.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        inflater?.inflate(R.layout.view_marker_fire, this)
    }
}
