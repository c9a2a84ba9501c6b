/*
 * Generated implementation of CaptionListEvent that holds the cue list and bases equality, hashing
 * and text on it.
 */
package com.torlator.awe.video.events.caption;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

final class AutoValue_CaptionListEvent extends CaptionListEvent {

    private final List<Cue> cues;

    AutoValue_CaptionListEvent(
            List<Cue> cues) {
        // Rejecting null lets equals and hashCode call methods on cues directly; an empty list is
        // accepted.
        if (cues == null) {
            throw new NullPointerException("Null cues");
        }
        this.cues = cues;
    }

    @Override
    public List<Cue> cues() {
        return cues;
    }

    @Override
    public String toString() {
        return "CaptionListEvent{"
                + "cues=" + cues
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CaptionListEvent) {
            CaptionListEvent that = (CaptionListEvent) o;
            // Delegates to List.equals, so two events match when their cues are equal element by
            // element in the same order.
            return (this.cues.equals(that.cues()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.cues.hashCode();
        return h;
    }

}
