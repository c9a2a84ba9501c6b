/*
 * Content to play: the one linear stream, or a VOD video by id.
 */
package com.torlator.awe.video.player.exo.player

sealed class ExoPlayerContent {
    object Linear: ExoPlayerContent()
    data class Vod(val videoId: String): ExoPlayerContent()
}
