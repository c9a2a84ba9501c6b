/*
 * Diff callback that treats old and new entries as the same item when keyExtractor returns equal
 * keys for them, such as two records sharing one id.
 */
package com.torlator.utils

class SimpleDiffUtilCallback<T>(
    oldList: List<T>,
    newList: List<T>,
    private var keyExtractor: (T) -> Any
) : AbstractDiffUtilCallback<T>(oldList, newList) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return keyExtractor(oldList[oldItemPosition]) == keyExtractor(newList[newItemPosition])
    }
}
