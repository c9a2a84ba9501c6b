/*
 * Contract for deciding a VideoFormat from a video URL string.
 */
package com.torlator.awe.video.format

interface VideoFormatFinder {
    fun inferVideoFormat(url: String): VideoFormat
}
