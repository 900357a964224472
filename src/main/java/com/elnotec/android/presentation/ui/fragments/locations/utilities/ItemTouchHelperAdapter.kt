/*
 * Receives item moves and dismissals, by adapter position, from touch handling.
 */
package com.elnotec.android.presentation.ui.fragments.locations.utilities

interface ItemTouchHelperAdapter
{

    fun onItemDismiss(position: Int)

    fun onItemMove(fromPosition: Int, toPosition: Int)

}
