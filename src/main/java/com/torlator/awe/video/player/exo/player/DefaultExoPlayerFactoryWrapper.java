/*
 * Builds a new SimpleExoPlayer on each provide call from a fixed context, bandwidth meter and
 * playback config. The optional DRM session manager goes into the renderers factory. Video track
 * selection adapts using the held bandwidth meter. The buffer allocator takes its allocation size
 * from the config, and default load control wraps it before ExoPlayerFactory assembles the player.
 */
package com.torlator.awe.video.player.exo.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class DefaultExoPlayerFactoryWrapper implements ExoPlayerFactoryWrapper {

    @NonNull
    private final Context mContext;
    @NonNull
    private final DefaultBandwidthMeter mBandwidthMeter;
    @NonNull
    private final PlaybackConfig mPlaybackConfig;

    public DefaultExoPlayerFactoryWrapper(@NonNull Context context,
                                          @NonNull DefaultBandwidthMeter bandwidthMeter,
                                          @NonNull PlaybackConfig playbackConfig) {
        mContext = context;
        mBandwidthMeter = bandwidthMeter;
        mPlaybackConfig = playbackConfig;
    }

    @Override
    @NonNull
    public SimpleExoPlayer provide(@Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {

        // The DRM session manager may be null, which is what the default provider returns, and it
        // is handed to the renderers factory unchanged.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, drmSessionManager);

        // Adaptive selection reads bandwidth estimates from the meter held by this wrapper, so
        // every player made by one wrapper shares the same estimate.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(mBandwidthMeter);

        DefaultOrFirstTrackSelector trackSelector =
                new DefaultOrFirstTrackSelector(videoTrackSelectionFactory);

        // true trims the allocator's pool on reset. Each allocation is bufferSegmentSize bytes,
        // which is 65536 in PlaybackConfig.DEFAULT.
        DefaultAllocator defaultAllocator = new DefaultAllocator(
                true,
                mPlaybackConfig.bufferSegmentSize()
        );

        // Load control keeps its default buffering thresholds and only takes the custom allocator.
        DefaultLoadControl loadControl =
                new DefaultLoadControl(defaultAllocator);

        return ExoPlayerFactory
                .newSimpleInstance(renderersFactory, trackSelector, loadControl);
    }

}
