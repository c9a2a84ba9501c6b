/*
 * Playback modes that the player factories receive.
 */
package com.torlator.awe.video.player

enum class VideoPlayerPlaybackMode {
    VOD, LINEAR
}
