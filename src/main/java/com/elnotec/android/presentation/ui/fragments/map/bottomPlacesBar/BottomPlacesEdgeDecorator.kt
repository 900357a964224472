/*
 * Sets horizontal offsets for items in the bottom places list, making the outer edges of the first
 * and last items 25 less than edgePadding.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class BottomPlacesEdgeDecorator(private val edgePadding: Int, private val itemCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)

        parent.getChildAdapterPosition(view).let { position ->
            if (position == RecyclerView.NO_POSITION) {
                // Views with no adapter position keep only the default offsets set by super.
                return
            }

            when {
                itemCount == 1 -> {
                    outRect.left = edgePadding - 25 // magic number
                    outRect.right = edgePadding - 25 // magic number
                }
                // Example with edgePadding 40 and 3 items: position 0 gets left 15 and right 40,
                // position 1 gets right 40, and position 2 gets right 15. A single item gets 15 on
                // both sides.
                position == 0 -> {
                    outRect.left = edgePadding - 25 // magic number
                    outRect.right = edgePadding
                }
                itemCount > 0 && position == itemCount - 1 -> outRect.right = edgePadding - 25 // magic number
                else -> outRect.right = edgePadding
            }
        }
    }
}
