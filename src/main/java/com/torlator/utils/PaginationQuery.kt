/*
 * Immutable request for one page: key, starting offset, page size.
 */
package com.torlator.utils

data class PaginationQuery<out K>(
    val key: K,
    val offset: Int,
    val pageSize: Int
)
