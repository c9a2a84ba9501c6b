/*
 * Immutable value holder behind VideoMetadataEvent.create, storing one non-null ExoPlayer Metadata
 * and deriving equality, hash and text form from it.
 */
package com.torlator.awe.video.events.video;

import com.google.android.exoplayer2.metadata.Metadata;

final class AutoValue_VideoMetadataEvent extends VideoMetadataEvent {

  private final Metadata metadata;

  AutoValue_VideoMetadataEvent(
      Metadata metadata) {
    // Null is rejected here so equals and hashCode can call methods on metadata without further
    // checks.
    if (metadata == null) {
      throw new NullPointerException("Null metadata");
    }
    this.metadata = metadata;
  }

  @Override
  public Metadata metadata() {
    return metadata;
  }

  @Override
  public String toString() {
    return "VideoMetadataEvent{"
        + "metadata=" + metadata
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any VideoMetadataEvent and compares through the accessor, so equality rests on
    // Metadata.equals.
    if (o instanceof VideoMetadataEvent) {
      VideoMetadataEvent that = (VideoMetadataEvent) o;
      return (this.metadata.equals(that.metadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= metadata.hashCode();
    return h;
  }

}
