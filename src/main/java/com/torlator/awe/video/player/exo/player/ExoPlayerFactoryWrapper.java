/*
 * Hides how a SimpleExoPlayer is created: callers pass an optional DRM session manager and always
 * get back a non-null player.
 */
package com.torlator.awe.video.player.exo.player;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

public interface ExoPlayerFactoryWrapper {

    @NonNull
    SimpleExoPlayer provide(@Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager);

}
