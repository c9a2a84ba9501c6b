/*
 * Immutable value holder behind VideoProgressEvent.create for position, buffered position and
 * duration in milliseconds; it does no range checks itself and relies on create to reject
 * negatives.
 */
package com.torlator.awe.video.events.video;

final class AutoValue_VideoProgressEvent extends VideoProgressEvent {

  private final long positionMs;
  private final long bufferPositionMs;
  private final long durationMs;

  AutoValue_VideoProgressEvent(
      long positionMs,
      long bufferPositionMs,
      long durationMs) {
    this.positionMs = positionMs;
    this.bufferPositionMs = bufferPositionMs;
    this.durationMs = durationMs;
  }

  @Override
  public long positionMs() {
    return positionMs;
  }

  @Override
  public long bufferPositionMs() {
    return bufferPositionMs;
  }

  @Override
  public long durationMs() {
    return durationMs;
  }

  @Override
  public String toString() {
    return "VideoProgressEvent{"
        + "positionMs=" + positionMs + ", "
        + "bufferPositionMs=" + bufferPositionMs + ", "
        + "durationMs=" + durationMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any VideoProgressEvent with the same three values counts as equal, which matches the hash
    // built below.
    if (o instanceof VideoProgressEvent) {
      VideoProgressEvent that = (VideoProgressEvent) o;
      return (this.positionMs == that.positionMs())
          && (this.bufferPositionMs == that.bufferPositionMs())
          && (this.durationMs == that.durationMs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the high 32 bits into the low ones, and the compound assignment then keeps only the
    // low 32 bits, so 2^32 + 1 folds to 2^32 and contributes 0.
    h ^= (positionMs >>> 32) ^ positionMs;
    h *= 1000003;
    h ^= (bufferPositionMs >>> 32) ^ bufferPositionMs;
    h *= 1000003;
    h ^= (durationMs >>> 32) ^ durationMs;
    return h;
  }

}
