/*
 * Value event saying a segment in a list has started or completed; create validates the index
 * against the list, snapshots the list and builds the immutable implementation.
 */
package com.torlator.awe.video.events.video;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.torlator.awe.video.ad.VideoSegment;
import com.torlator.awe.video.events.Event;
import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

@AutoValue
public abstract class VideoSegmentEvent implements Event {

    public static final int EVENT_TYPE = 1475782179;

    public static VideoSegmentEvent create(@NonNull SegmentState state,
                                           @NonNull List<VideoSegment> segments,
                                           int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size, so an empty list always
        // fails; with three segments index 2 passes and index 3 does not.
        Preconditions.checkElementIndex(index, segments.size(), "Segment index should be between zero and segment lists size.");
        return new AutoValue_VideoSegmentEvent(state, ImmutableList.copyOf(segments), index);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }

    @IntRange(from = 1)
    public int position() {
        return index() + 1;
    }

    @NonNull
    public abstract SegmentState state();

    @NonNull
    public abstract ImmutableList<VideoSegment> segments();

    @IntRange(from = 0)
    public abstract int index();

    public enum SegmentState {
        START,
        COMPLETE
    }
}
