/*
 * Creates a media source for plain media files such as MP4. Bytes are fetched through the injected
 * data source factory, and the container is parsed with the injected extractors factory. Each call
 * builds a new ExtractorMediaSource that reports its events to the given listener through the
 * given handler.
 */
package com.torlator.awe.video.player.exo.player.mediasource

import android.net.Uri
import android.os.Handler

import com.torlator.awe.video.player.exo.player.listener.ExoPlayerMasterListener
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class DefaultExtractorMediaSourceProvider(
    private val dataSourceFactory: DataSource.Factory,
    private val extractorsFactory: ExtractorsFactory
) : ExtractorMediaSourceProvider {
    override fun provideMediaSource(manifestUri: Uri, eventHandler: Handler, eventListener: ExoPlayerMasterListener): MediaSource {
        return ExtractorMediaSource.Factory(dataSourceFactory)
                .apply { setExtractorsFactory(extractorsFactory) }
                .createMediaSource(manifestUri, eventHandler, eventListener)
    }
}
