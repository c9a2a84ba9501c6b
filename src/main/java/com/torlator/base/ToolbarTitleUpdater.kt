package com.torlator.base

/**
 * Implemented by activities whose toolbar title their fragments set.
 */
interface ToolbarTitleUpdater {

    fun updateToolbarTitle(title: String?, isUpEnabled: Boolean)
}
