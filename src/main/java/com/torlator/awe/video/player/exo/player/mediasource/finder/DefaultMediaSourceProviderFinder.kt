/*
 * Picks the media source provider for a URL from the video format inferred from the URL string.
 * MP4 goes to the extractor provider. HLS, and any format the finder cannot identify, fall back to
 * the HLS provider. The when has no else branch, so adding a VideoFormat value causes a compile
 * error here until the new value is mapped.
 */
package com.torlator.awe.video.player.exo.player.mediasource.finder

import com.torlator.awe.video.format.VideoFormat
import com.torlator.awe.video.format.VideoFormatFinder
import com.torlator.awe.video.player.exo.player.mediasource.ExtractorMediaSourceProvider
import com.torlator.awe.video.player.exo.player.mediasource.HlsMediaSourceProvider
import com.torlator.awe.video.player.exo.player.mediasource.MediaSourceProvider

class DefaultMediaSourceProviderFinder(
    private val hlsMediaSourceProvider: HlsMediaSourceProvider,
    private val extractorMediaSourceProvider: ExtractorMediaSourceProvider,
    private val videoFormatFinder: VideoFormatFinder
) : MediaSourceProviderFinder {
    override fun find(url: String): MediaSourceProvider {
        return when (videoFormatFinder.inferVideoFormat(url)) {
            VideoFormat.HLS, VideoFormat.UNKNOWN -> hlsMediaSourceProvider
            VideoFormat.MP4 -> extractorMediaSourceProvider
        }
    }
}
