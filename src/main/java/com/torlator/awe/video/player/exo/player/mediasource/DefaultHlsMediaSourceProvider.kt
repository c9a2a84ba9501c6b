/*
 * Creates an HLS media source for a playlist URI. The playlist and its segments are fetched
 * through the injected data source factory, and load events reach the given listener through the
 * handler.
 */
package com.torlator.awe.video.player.exo.player.mediasource

import android.net.Uri
import android.os.Handler

import com.torlator.awe.video.player.exo.player.listener.ExoPlayerMasterListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource

class DefaultHlsMediaSourceProvider(private val dataSourceFactory: DataSource.Factory) : HlsMediaSourceProvider {
    override fun provideMediaSource(manifestUri: Uri, eventHandler: Handler, eventListener: ExoPlayerMasterListener): MediaSource {
        return HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(manifestUri, eventHandler, eventListener)
    }
}
