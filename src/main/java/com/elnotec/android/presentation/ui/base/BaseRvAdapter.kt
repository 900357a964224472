/*
 * RecyclerView adapter base that gives subclasses row inflation and one replaceable click callback
 * taking any item.
 */
package com.elnotec.android.presentation.ui.base

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseRvAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * Uses the parent's layout params but does not attach the row, because RecyclerView attaches
     * it.
     */
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        return LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
    }

    /**
     * A no-op by default, so clicks before a listener is set are ignored.
     */
    private var onItemClickListener: (Any) -> Unit = {}

    fun setOnRvClickListener(onItemClickListener: (Any) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun onItemClick(any: Any) {
        onItemClickListener.invoke(any)
    }
}
