/*
 * Immutable value holder behind VideoStartRequestedEvent.create for a requested start position and
 * the last watched ad position, both in milliseconds; values are stored as given with no checks,
 * so negative numbers pass through.
 */
package com.torlator.awe.video.events.video;

final class AutoValue_VideoStartRequestedEvent extends VideoStartRequestedEvent {

  private final long startPositionMs;
  private final long lastWatchedAdPositionMs;

  AutoValue_VideoStartRequestedEvent(
      long startPositionMs,
      long lastWatchedAdPositionMs) {
    this.startPositionMs = startPositionMs;
    this.lastWatchedAdPositionMs = lastWatchedAdPositionMs;
  }

  @Override
  public long startPositionMs() {
    return startPositionMs;
  }

  @Override
  public long lastWatchedAdPositionMs() {
    return lastWatchedAdPositionMs;
  }

  @Override
  public String toString() {
    return "VideoStartRequestedEvent{"
        + "startPositionMs=" + startPositionMs + ", "
        + "lastWatchedAdPositionMs=" + lastWatchedAdPositionMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any VideoStartRequestedEvent with the same two positions
    // is equal.
    if (o instanceof VideoStartRequestedEvent) {
      VideoStartRequestedEvent that = (VideoStartRequestedEvent) o;
      return (this.startPositionMs == that.startPositionMs())
          && (this.lastWatchedAdPositionMs == that.lastWatchedAdPositionMs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded by XORing its high and low halves, then narrowed to int by the compound
    // assignment.
    h ^= (startPositionMs >>> 32) ^ startPositionMs;
    h *= 1000003;
    h ^= (lastWatchedAdPositionMs >>> 32) ^ lastWatchedAdPositionMs;
    return h;
  }

}
