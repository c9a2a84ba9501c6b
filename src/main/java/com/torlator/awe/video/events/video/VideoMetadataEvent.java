/*
 * Value event holding ExoPlayer Metadata; create is the only public entry point and delegates to a
 * package-private implementation that rejects null.
 */
package com.torlator.awe.video.events.video;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.auto.value.AutoValue;

/**
 * Event representing video metadata
 */
@AutoValue
public abstract class VideoMetadataEvent implements Event {

    public static final int EVENT_TYPE = 1459860281;

    public static VideoMetadataEvent create(@NonNull Metadata metadata) {
        return new AutoValue_VideoMetadataEvent(metadata);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    /**
     * Equality and hashing of these events rest on this value alone.
     */
    public abstract Metadata metadata();
}
