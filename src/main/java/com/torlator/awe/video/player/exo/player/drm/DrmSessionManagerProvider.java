/*
 * Supplies a DRM session manager from a player listener and an event handler. The result may be
 * null, which fits the nullable argument of ExoPlayerFactoryWrapper.provide.
 */
package com.torlator.awe.video.player.exo.player.drm;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.player.exo.player.listener.ExoPlayerMasterListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

public interface DrmSessionManagerProvider {

    @Nullable
    DrmSessionManager<FrameworkMediaCrypto> provide(
            @NonNull ExoPlayerMasterListener playerListener,
            @NonNull Handler eventHandler);

}
