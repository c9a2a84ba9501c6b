/*
 * Pairs loaded items with an optional total; a null total is never complete.
 */
package com.torlator.utils

data class PartialList<T>(val items: List<T>, val total: Int?) {
    val isComplete = total != null && items.size >= total
}
