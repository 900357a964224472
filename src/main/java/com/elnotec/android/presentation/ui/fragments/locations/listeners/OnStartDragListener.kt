package com.elnotec.android.presentation.ui.fragments.locations.listeners

import android.support.v7.widget.RecyclerView

/**
 * <h1>Methods to manage dragging and dropping positions of items in list.</h1>
 */
interface OnStartDragListener

{ /// Registered with the Adapter to receive drag events.

    // Asks the touch helper to start dragging this row's view holder.
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

}
