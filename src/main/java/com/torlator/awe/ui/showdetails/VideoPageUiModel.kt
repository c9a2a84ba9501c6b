/*
 * The three states the video page shows: loading, empty, or a list of items.
 */
package com.torlator.awe.ui.showdetails

sealed class VideoPageUiModel {
    object LOADING : VideoPageUiModel()
    object EMPTY : VideoPageUiModel()
    data class VideoPageList(val items: List<VideoPageItem>) : VideoPageUiModel()
}
