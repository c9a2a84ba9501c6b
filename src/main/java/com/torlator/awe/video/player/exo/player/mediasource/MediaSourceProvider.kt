/*
 * Shared contract for turning a URI into an ExoPlayer MediaSource whose events go to the listener
 * through the handler.
 */
package com.torlator.awe.video.player.exo.player.mediasource

import android.net.Uri
import android.os.Handler

import com.torlator.awe.video.player.exo.player.listener.ExoPlayerMasterListener
import com.google.android.exoplayer2.source.MediaSource

interface MediaSourceProvider {
    fun provideMediaSource(manifestUri: Uri, eventHandler: Handler, eventListener: ExoPlayerMasterListener): MediaSource
}
