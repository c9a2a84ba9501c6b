/*
 * Announces the full list of segments as a value event; create snapshots the caller's list so
 * later changes to it don't reach listeners.
 */
package com.torlator.awe.video.events.video;

import com.torlator.awe.video.ad.VideoSegment;
import com.torlator.awe.video.events.Event;
import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import java.util.List;

@AutoValue
public abstract class VideoSegmentsDefinedEvent implements Event {

    public static final int EVENT_TYPE = 1428688664;

    /**
     * No size check is made, so an empty list gives a valid event.
     */
    public static VideoSegmentsDefinedEvent create(List<VideoSegment> segments) {
        return new AutoValue_VideoSegmentsDefinedEvent(ImmutableList.copyOf(segments));
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    public abstract ImmutableList<VideoSegment> segments();
}
