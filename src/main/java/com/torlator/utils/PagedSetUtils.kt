package com.torlator.utils

import com.syladex.awe.atc.v5.legacy.model.PagedSet

/**
 * In this implementation of pagination we aggregate into the current list.
 */
internal fun <T> List<PagedSet<T>>.toPartialList(): PartialList<T> {
    // No pages means no known total, so it is null.
    if (this.isEmpty()) {
        return PartialList(emptyList(), null)
    }

    val combinedItems = mutableListOf<T>()
    // Enforce that the combined items are ordered correctly, no gaps, and begin with 0
    var expectedIndex = 0
    this.forEach { pagedSet ->
        require(expectedIndex == pagedSet.offset) { "expected offset ($expectedIndex) does not match (${pagedSet.offset})" }
        expectedIndex += pagedSet.items.size
        combinedItems.addAll(pagedSet.items)
    }

    // The total comes from the first page only.
    val total = first().total

    return PartialList(combinedItems, total)
}
