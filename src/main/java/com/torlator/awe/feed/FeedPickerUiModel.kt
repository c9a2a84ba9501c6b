/*
 * Lists the picker screen's states: a list of feed URLs, loading, or error.
 */
package com.torlator.awe.feed

import com.syladex.awe.atc.v5.legacy.model.debug.FeedConfigUrl

internal sealed class FeedPickerUiModel {
    data class FeedPickerList(val items: List<FeedConfigUrl>) : FeedPickerUiModel()
    object LOADING : FeedPickerUiModel()
    object ERROR : FeedPickerUiModel()
}
