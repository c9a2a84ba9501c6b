/*
 * Event carrying ExoPlayer caption cues, identified by the fixed EVENT_TYPE constant.
 */
package com.torlator.awe.video.events.caption;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;
import com.google.android.exoplayer2.text.Cue;
import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import java.util.List;

@AutoValue
public abstract class CaptionListEvent implements Event {

    public static final int EVENT_TYPE = 1475932285;

    public static CaptionListEvent create(@NonNull List<Cue> cues) {
        // Copies into an ImmutableList, so later changes to the caller's list don't reach the
        // event; a null list or a null element throws.
        return new AutoValue_CaptionListEvent(ImmutableList.copyOf(cues));
    }

    public abstract List<Cue> cues();

    @Override
    public int getEventType() {
        return EVENT_TYPE;
    }
}
