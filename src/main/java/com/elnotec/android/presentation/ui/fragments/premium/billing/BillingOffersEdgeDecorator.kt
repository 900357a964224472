/*
 * Adds spacing around each item of a RecyclerView that uses a LinearLayoutManager. Each item gets
 * edgePadding on both sides along the scroll axis. The first and last items also get a second
 * edgePadding on their outer side. Neighbouring items each add one edgePadding, so with 10 every
 * gap, outer or inner, comes to 20.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class BillingOffersEdgeDecorator(private val edgePadding: Int, private val itemCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        
        // Views without an adapter position, such as ones being removed, keep the zero
        // offsets set by super.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return
        
        // The last-item check uses the layout state's current item count, not the value given to
        // the constructor.
        val itemCount = state?.getItemCount()
        val orientation = getOrientation(parent)
        var leftPadding: Int = 0
        var topPadding: Int = 0
        var rightPadding: Int = 0
        var bottomPadding: Int = 0
        
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            leftPadding = edgePadding
            rightPadding = edgePadding
            
            // With edgePadding 10 in a horizontal list, the first item gets left 20 and right 10,
            // middle items get 10 and 10, and the last gets 10 and 20. A single item only gets its
            // left side doubled, because of the else-if.
            if (itemPosition == 0) {
                leftPadding += edgePadding
            } else if (itemCount!! > 0 && itemPosition == itemCount - 1) {
                rightPadding += edgePadding
            }
        } else {
            topPadding = edgePadding;
            bottomPadding = edgePadding;
            
            if (itemPosition == 0) {
                topPadding += edgePadding
            } else if (itemCount!! > 0 && itemPosition == itemCount - 1) {
                bottomPadding += edgePadding
            }
        }
        
        // In a reversed layout, position 0 sits at the far end, so left swaps with right and top
        // swaps with bottom.
        if (!isReverseLayout(parent)) {
            outRect.set(leftPadding, topPadding, rightPadding, bottomPadding)
        } else {
            outRect.set(rightPadding, bottomPadding, leftPadding, topPadding);
        }
        
    }
    
    /**
     * Throws for any other layout manager. getItemOffsets calls getOrientation first, so that
     * check fails before this one.
     */
    private fun isReverseLayout(parent:RecyclerView):Boolean {
        if (parent.getLayoutManager() !is LinearLayoutManager) {
            throw IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.");
        }
        val layoutManager = (parent.getLayoutManager() as LinearLayoutManager?);
        return layoutManager!!.reverseLayout
    }
    
    private fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.");
        }
        val layoutManager = (parent.layoutManager as LinearLayoutManager);
        return layoutManager.orientation
    }
}
