package com.torlator.utils

import android.support.v7.util.DiffUtil

/**
 * Contents compare with equals; subclasses still decide item identity.
 */
abstract class AbstractDiffUtilCallback<T>(
    protected var oldList: List<T>,
    protected var newList: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    /**
     * p0 indexes the old list, p1 the new list.
     */
    override fun areContentsTheSame(p0: Int, p1: Int): Boolean = oldList[p0] == newList[p1]
}
