/*
 * Map marker view for a storm: a LinearLayout that inflates the storm marker layout into itself in
 * an init block shared by all three constructors.
 */
package com.elnotec.android.presentation.ui.fragments.map.markers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.elnotec.android.R

class StormMarkerWidget : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // A null inflater from the system leaves the view empty instead of throwing.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        inflater?.inflate(R.layout.view_marker_storm, this)
    }
}
