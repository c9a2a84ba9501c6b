package com.torlator.awe.video.player.exo.player

import io.reactivex.Single

/**
 * Gives the URL the ExoPlayer plays for the content, signed when the content needs it.
 */
interface ExoPlayerUrlProvider {
    fun provide(content: ExoPlayerContent): Single<String>
}
