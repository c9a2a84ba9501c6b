/*
 * Maps a URL string to the media source provider that should play it.
 */
package com.torlator.awe.video.player.exo.player.mediasource.finder

import com.torlator.awe.video.player.exo.player.mediasource.MediaSourceProvider

interface MediaSourceProviderFinder {
    fun find(url: String): MediaSourceProvider
}
