/*
 * Lets a list row react when a drag selects it and when it ends.
 */
package com.elnotec.android.presentation.ui.fragments.locations.utilities

interface ItemTouchHelperViewHolder
{

    fun onItemSelected()

    fun onItemClear()

}
