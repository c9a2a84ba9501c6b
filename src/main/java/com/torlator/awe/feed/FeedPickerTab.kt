/*
 * Declares the picker's tabs, in the order the pager shows them.
 */
package com.torlator.awe.feed

internal enum class FeedPickerTab {
    NAME,
    ENVIRONMENT
}
