/*
 * Maps a video URL to HLS or MP4 by parsing its lowercased form, checking a manifest query
 * parameter first and then the last path segment's extension. Any case it cannot decide, including
 * an unparseable URL, yields HLS.
 */
package com.torlator.awe.video.format

import okhttp3.HttpUrl
import timber.log.Timber

/**
 * Infers the video format from the url, falling back to HLS when it cannot be determined.
 */
class DefaultVideoFormatFinder: VideoFormatFinder {
    override fun inferVideoFormat(url: String): VideoFormat {
        var formatInferredFromFirstParty: VideoFormat?
        val lowercaseUrl = url.toLowerCase()
        val httpUrl = HttpUrl.parse(lowercaseUrl)
        if (httpUrl == null) {
            Timber.d("cannot properly parse video url: $url")
            formatInferredFromFirstParty = VideoFormat.HLS
        } else {
            val queryValues: List<String> = httpUrl.queryParameterValues("manifest")
            if (queryValues.contains("m3u")) {
                Timber.v("find manifest=m3u parameter")
                return VideoFormat.HLS
            }
            val lastPathSegment = httpUrl.pathSegments().lastOrNull()
            Timber.v("last segment: $lastPathSegment")
            formatInferredFromFirstParty = if (lastPathSegment == null) {
                Timber.d("video url does not have path segments: $url")
                VideoFormat.HLS
            } else if (lastPathSegment.endsWith(".m3u8")) {
                VideoFormat.HLS
            } else if (lastPathSegment.endsWith(".mp4")) {
                VideoFormat.MP4
            } else {
                Timber.d("unknown url type: $url")
                VideoFormat.HLS
            }
        }
        return formatInferredFromFirstParty
    }
}
