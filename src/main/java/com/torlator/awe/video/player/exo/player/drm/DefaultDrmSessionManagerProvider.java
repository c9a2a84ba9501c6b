/*
 * Supplies no DRM session manager: it returns null whatever listener or handler it is given, so
 * players built from its result get no DRM session manager.
 */
package com.torlator.awe.video.player.exo.player.drm;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.player.exo.player.listener.ExoPlayerMasterListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

public class DefaultDrmSessionManagerProvider implements DrmSessionManagerProvider {

    @Nullable
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> provide(@NonNull ExoPlayerMasterListener playerListener, @NonNull Handler eventHandler) {
        // no action...
        return null;
    }
}
