/*
 * Video formats that a URL can be classified as.
 */
package com.torlator.awe.video.format

enum class VideoFormat {
    HLS, MP4, UNKNOWN
}
