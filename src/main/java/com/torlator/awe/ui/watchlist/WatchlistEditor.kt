/*
 * A single-method contract for screens that can enter watchlist edit mode.
 */
package com.torlator.awe.ui.watchlist

interface WatchlistEditor {
    fun startEditMode()
}
