/*
 * Connects RecyclerView's ItemTouchHelper gestures to an ItemTouchHelperAdapter and to row
 * holders. A long press starts an up or down drag, and each step passes the source and target
 * adapter positions to onItemMove. Swipe directions are declared, but swiping from the item view
 * is turned off. Holders must implement ItemTouchHelperViewHolder, which is told when a drag
 * selects the row and when clearView ends it.
 */
package com.elnotec.android.presentation.ui.fragments.locations.utilities

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

class CustomItemTouchHelperCallback
/**
 * [CustomItemTouchHelperCallback] sub class To communicate with the [ItemTouchHelper]
 */
(private val mAdapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN

            val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END

            return makeMovementFlags(dragFlags, swipeFlags)

    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

        mAdapter.onItemMove(source.adapterPosition, target.adapterPosition)

        // Returning true tells ItemTouchHelper the move took effect, so dragging continues from
        // the target position.
        return true

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        mAdapter.onItemDismiss(viewHolder.adapterPosition)

    }

    override fun isLongPressDragEnabled(): Boolean {

        return true

    }

    override fun isItemViewSwipeEnabled(): Boolean {

        return false

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            // A non-idle state needs a non-null holder, or NullPointerException is thrown.
            val itemViewHolder = viewHolder?.let { it as ItemTouchHelperViewHolder } ?: throw NullPointerException()

            itemViewHolder.onItemSelected()

        }

        super.onSelectedChanged(viewHolder, actionState)

    }

    override fun clearView(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder) {

        super.clearView(recyclerView, viewHolder)

        // The cast fails for holders that don't implement the interface.
        val itemViewHolder = viewHolder as ItemTouchHelperViewHolder

        itemViewHolder.onItemClear()

    }

}
