/*
 * Holds one grid cell's video plus a percentage and a flag, which default to 0 and false.
 */
package com.torlator.awe.ui.showdetails

import com.syladex.awe.atc.v5.legacy.model.asset.Video

data class VideoPageItem(
    val video: Video,
    val percentage: Int = 0,
    val isAuthenticated: Boolean = false
)
