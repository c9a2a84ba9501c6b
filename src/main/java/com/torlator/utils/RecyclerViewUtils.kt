/*
 * Computes a DiffUtil result from this list to another, matching items by extracted key.
 */
package com.torlator.utils

import android.support.v7.util.DiffUtil

fun <T> List<T>.diffTo(newList: List<T>, keyExtractor: (T) -> Any): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(SimpleDiffUtilCallback(this, newList, keyExtractor))
}
