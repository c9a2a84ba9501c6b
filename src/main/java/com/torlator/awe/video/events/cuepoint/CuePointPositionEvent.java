package com.torlator.awe.video.events.cuepoint;

import android.support.annotation.NonNull;

import com.torlator.awe.video.ad.CuePoint;
import com.torlator.awe.video.events.Event;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * A signal that indicates that the current video's cue point list has changed
 */

public class CuePointPositionEvent implements Event {

    public static final int EVENT_TYPE = 1473451092;

    @NonNull
    private final List<CuePoint> mCuePointList;

    /**
     * @param cuePointList a list of all cue points
     */
    public CuePointPositionEvent(@NonNull List<CuePoint> cuePointList) {
        // Copied so that later changes to the caller's list do not alter this event.
        this.mCuePointList = Lists.newArrayList();
        this.mCuePointList.addAll(cuePointList);
    }

    /**
     * @return an immutable list of cue points
     */

    @NonNull
    public List<CuePoint> getCuePointList() {
        // Builds a new copy on each call, so callers cannot modify the stored list. A null element
        // stored here makes this call throw.
        return ImmutableList.copyOf(this.mCuePointList);
    }

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
