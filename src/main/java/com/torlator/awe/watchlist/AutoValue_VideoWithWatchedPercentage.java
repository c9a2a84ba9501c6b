/*
 * An immutable value that pairs a non-null Video with an int percentage. Equality and hashing use
 * both fields, and the percentage is stored as given.
 */
package com.torlator.awe.watchlist;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;

final class AutoValue_VideoWithWatchedPercentage extends VideoWithWatchedPercentage {

  private final Video video;
  private final int percentage;

  AutoValue_VideoWithWatchedPercentage(
      Video video,
      int percentage) {
    // Rejecting a null video here lets equals, hashCode and toString call its methods without null
    // checks.
    if (video == null) {
      throw new NullPointerException("Null video");
    }
    this.video = video;
    this.percentage = percentage;
  }

  @NonNull
  @Override
  public Video video() {
    return video;
  }

  @Override
  public int percentage() {
    return percentage;
  }

  @Override
  public String toString() {
    return "VideoWithWatchedPercentage{"
        + "video=" + video + ", "
        + "percentage=" + percentage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any VideoWithWatchedPercentage implementation can be equal to this one; the comparison goes
    // through its accessors.
    if (o instanceof VideoWithWatchedPercentage) {
      VideoWithWatchedPercentage that = (VideoWithWatchedPercentage) o;
      return (this.video.equals(that.video()))
           && (this.percentage == that.percentage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing, so objects that are equal
    // always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.video.hashCode();
    h *= 1000003;
    h ^= this.percentage;
    return h;
  }

}
