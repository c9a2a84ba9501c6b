/*
 * Base DiffUtil callback over old and new lists. Subclasses supply areItemsTheSame, and contents
 * count as the same when the two items are equal.
 */
package com.torlator.utils

import android.support.v7.util.DiffUtil

abstract class AbstractDiffUtilCallback<T>(
    protected var oldList: List<T>,
    protected var newList: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
}
