/*
 * Immutable playback settings, built only through create. The class it returns rejects a null user
 * agent and compares by all three fields.
 */
package com.torlator.awe.video.player.exo.player;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Configuration for video playback.
 *
 */
@AutoValue
public abstract class PlaybackConfig {
    /**
     * default config
     */
    public static final PlaybackConfig DEFAULT = create(
            "Android",
            256,
            65536);


    public abstract String userAgent();

    public abstract int bufferSegments();

    /**
     * Used as the byte size of each buffer allocation when DefaultExoPlayerFactoryWrapper builds a
     * player; DEFAULT sets 65536.
     */
    public abstract int bufferSegmentSize();

    public static PlaybackConfig create(@NonNull String userAgent, int bufferSegments, int bufferSegmentSize) {
        return new AutoValue_PlaybackConfig(userAgent, bufferSegments, bufferSegmentSize);
    }
}
