/*
 * Immutable VideoSegment that holds a start and end time in milliseconds and equals any
 * VideoSegment with the same two values. VideoSegment.create checks the ranges; this constructor
 * stores whatever it is given, including an end before the start.
 */
package com.torlator.awe.video.ad;

final class AutoValue_VideoSegment extends VideoSegment {
  private final long startMs;
  private final long endMs;

  AutoValue_VideoSegment(
      long startMs,
      long endMs) {
    this.startMs = startMs;
    this.endMs = endMs;
  }

  @Override
  public long startMs() {
    return startMs;
  }

  @Override
  public long endMs() {
    return endMs;
  }

  @Override
  public String toString() {
    return "VideoSegment{"
         + "startMs=" + startMs + ", "
         + "endMs=" + endMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any VideoSegment implementation through its accessors.
    if (o instanceof VideoSegment) {
      VideoSegment that = (VideoSegment) o;
      return (this.startMs == that.startMs())
           && (this.endMs == that.endMs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Start and end are mixed in at separate multiply steps, so swapping them generally changes
    // the hash.
    h ^= (this.startMs >>> 32) ^ this.startMs;
    h *= 1000003;
    h ^= (this.endMs >>> 32) ^ this.endMs;
    return h;
  }

}
