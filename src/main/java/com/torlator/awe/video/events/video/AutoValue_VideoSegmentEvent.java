/*
 * Immutable value holder behind VideoSegmentEvent.create, pairing a segment state with the full
 * segment list and the index of the segment it refers to; the object fields are null-checked here,
 * while the index is stored as given because create has already bounded it to the list.
 */
package com.torlator.awe.video.events.video;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.torlator.awe.video.ad.VideoSegment;
import com.google.common.collect.ImmutableList;

final class AutoValue_VideoSegmentEvent extends VideoSegmentEvent {

  private final SegmentState state;
  private final ImmutableList<VideoSegment> segments;
  private final int index;

  AutoValue_VideoSegmentEvent(
      SegmentState state,
      ImmutableList<VideoSegment> segments,
      int index) {
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (segments == null) {
      throw new NullPointerException("Null segments");
    }
    this.segments = segments;
    this.index = index;
  }

  @NonNull
  @Override
  public SegmentState state() {
    return state;
  }

  @NonNull
  @Override
  public ImmutableList<VideoSegment> segments() {
    return segments;
  }

  /**
   * The annotation only documents the lower bound; nothing in this class enforces it.
   */
  @IntRange(from = 0L)
  @Override
  public int index() {
    return index;
  }

  @Override
  public String toString() {
    return "VideoSegmentEvent{"
        + "state=" + state + ", "
        + "segments=" + segments + ", "
        + "index=" + index
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoSegmentEvent) {
      VideoSegmentEvent that = (VideoSegmentEvent) o;
      return (this.state.equals(that.state()))
          && (this.segments.equals(that.segments()))
          && (this.index == that.index());
    }
    return false;
  }

  /**
   * Mixes state, list and index in that order, multiplying by 1000003 between steps so the field
   * order matters; the int index is XORed in directly without folding.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= segments.hashCode();
    h *= 1000003;
    h ^= index;
    return h;
  }

}
