package com.torlator.awe.video.player.exo.player.listener;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * One listener for everything the player, its media sources and its DRM session manager report,
 * so a single object can be registered with each of them.
 */
public interface ExoPlayerMasterListener extends Player.EventListener, AudioRendererEventListener,
        VideoRendererEventListener, VideoListener, TextOutput, MetadataOutput, MediaSourceEventListener {

    /**
     * The DRM session manager could not open or restore a session.
     */
    void onDrmSessionManagerError(Exception e);

    /**
     * A bandwidth sample: bytes transferred in elapsedMs, and the estimated bitrate in bits per
     * second.
     */
    void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
}
