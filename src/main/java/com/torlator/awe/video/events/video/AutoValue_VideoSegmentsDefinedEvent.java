/*
 * Immutable value holder behind VideoSegmentsDefinedEvent.create, wrapping one ImmutableList of
 * segments with list-based equality, hashing and text form.
 */
package com.torlator.awe.video.events.video;

import com.torlator.awe.video.ad.VideoSegment;
import com.google.common.collect.ImmutableList;

final class AutoValue_VideoSegmentsDefinedEvent extends VideoSegmentsDefinedEvent {

  private final ImmutableList<VideoSegment> segments;

  AutoValue_VideoSegmentsDefinedEvent(
      ImmutableList<VideoSegment> segments) {
    // create always passes a copy from ImmutableList.copyOf, so this check matters only for direct
    // construction within the package.
    if (segments == null) {
      throw new NullPointerException("Null segments");
    }
    this.segments = segments;
  }

  @Override
  public ImmutableList<VideoSegment> segments() {
    return segments;
  }

  @Override
  public String toString() {
    return "VideoSegmentsDefinedEvent{"
        + "segments=" + segments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two events are equal when their lists hold equal segments in the same order, following
    // List.equals.
    if (o instanceof VideoSegmentsDefinedEvent) {
      VideoSegmentsDefinedEvent that = (VideoSegmentsDefinedEvent) o;
      return (this.segments.equals(that.segments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= segments.hashCode();
    return h;
  }

}
