/*
 * Spaces the items of a RecyclerView that uses a LinearLayoutManager, adding edgePadding on both
 * sides of each item along the scroll axis and doubling it at the first and last positions.
 * getItemOffsets reads orientation and reverse layout through the two helpers, which throw for any
 * other layout manager, and then writes the offsets into outRect.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class BillingOnBoardingOffersEdgeDecorator(private val edgePadding: Int, private val itemCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition: Int = parent.getChildAdapterPosition(view)

        // Views that have no adapter position yet, such as items being removed, get no offsets.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Uses the item count from the RecyclerView state to find the last position.
        val childCount = state?.itemCount

        var top = 0
        var bottom = 0
        var left = 0
        var right = 0

        if (getOrientation(parent) == LinearLayoutManager.HORIZONTAL) {

            left = edgePadding
            right = edgePadding

            // For example, with edgePadding 8, position 0 gets left 16 and right 8, and the last
            // of 5 items (position 4) gets left 8 and right 16.
            if (itemPosition == 0) left += edgePadding
            else if (childCount == null)
                // A null state is only reached for positions after 0, and there it throws.
                throw NullPointerException()
            else if (childCount > 0 && itemPosition == childCount - 1) right += edgePadding

        } else {

            top = edgePadding
            bottom = edgePadding

            if (itemPosition == 0) top += edgePadding
            else if (childCount == null)
                throw NullPointerException()
            else if (childCount > 0 && itemPosition == childCount - 1) bottom += edgePadding
        }

        // In a reversed layout the sides are swapped, so position 0's doubled gap lands on the
        // right (or bottom) edge, where that item is drawn.
        if (!isReverseLayout(parent)) {
            outRect.set(left, top, right, bottom)
        } else {
            outRect.set(right, bottom, left, top)
        }
    }

    /**
     * Throws IllegalStateException unless the layout manager is a LinearLayoutManager.
     */
    private fun isReverseLayout(parent: RecyclerView): Boolean {
        @Suppress("LiftReturnOrAssignment")
        if (parent.layoutManager is LinearLayoutManager) {
            return (parent.layoutManager as LinearLayoutManager).reverseLayout
        } else {
            throw IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.")
        }
    }

    private fun getOrientation(parent: RecyclerView): Int {
        @Suppress("LiftReturnOrAssignment")
        if (parent.layoutManager is LinearLayoutManager) {
            return (parent.layoutManager as LinearLayoutManager).orientation
        } else {
            throw IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.")
        }
    }
}
