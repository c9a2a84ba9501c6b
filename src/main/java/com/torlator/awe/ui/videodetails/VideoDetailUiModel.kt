package com.torlator.awe.ui.videodetails

import com.syladex.awe.atc.v5.legacy.model.asset.Video

/**
 * UI manifestation of the information needed to display Video Details page.
 */
sealed class VideoDetailUiModel {
    /**
     * Single shared error state with no cause attached, so every failure renders alike.
     */
    data class VideoDetailResult(val video: Video, val watchedPercentage: Int, val isAuthenticated: Boolean) : VideoDetailUiModel()
    object ERROR : VideoDetailUiModel()
}
