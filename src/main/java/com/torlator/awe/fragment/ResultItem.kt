package com.torlator.awe.fragment

import com.syladex.awe.atc.v5.legacy.model.asset.Video

/**
 * Sealed, so a when-expression over results can be exhaustive with only ListItem and PROGRESS.
 */
sealed class ResultItem {
    /**
     * A video entry within the results
     */
    data class ListItem(val video: Video, val isAuthenticated: Boolean = false) :
            ResultItem()

    /**
     * A progress indicator entry within the results
     */
    object PROGRESS : ResultItem()
}
