/*
 * Base RecyclerView adapter whose rows are replaced through a DiffUtil diff matched by
 * keyExtractor, or wiped with a full refresh.
 */
package com.torlator.utils

import android.support.v7.widget.RecyclerView

abstract class RecyclerListAdapter<T, VH : RecyclerView.ViewHolder>(
    private val keyExtractor: (T) -> Any
) : RecyclerView.Adapter<VH>() {
    protected val list = MainThreadList<T>()

    override fun getItemCount(): Int {
        return list.size
    }

    fun swapItems(newList: List<T>) {
        // The diff must be computed while the list still holds the old rows, so it runs before
        // clear.
        list.diffTo(newList, keyExtractor).run {
            list.clear()
            list.addAll(newList)
            dispatchUpdatesTo(this@RecyclerListAdapter)
        }
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }
}
