/*
 * Immutable snapshot of playback progress for one video id: the content position and ad position
 * in milliseconds, plus a percentage. Only the id is null-checked, and the numeric fields accept
 * any value, including the -1 ad position that WatchedProgress.noProgress uses.
 */
package com.syladex.awe.core.watchlist.aggregated;

import android.support.annotation.NonNull;

final class AutoValue_WatchedProgress extends WatchedProgress {

  private final String videoId;

  private final long videoPositionMs;

  private final long adPositionMs;

  private final int videoPercentage;

  AutoValue_WatchedProgress(
      @NonNull String videoId,
      long videoPositionMs,
      long adPositionMs,
      int videoPercentage) {
    if (videoId == null) {
      throw new NullPointerException("Null videoId");
    }
    this.videoId = videoId;
    this.videoPositionMs = videoPositionMs;
    this.adPositionMs = adPositionMs;
    this.videoPercentage = videoPercentage;
  }

  @NonNull
  @Override public String videoId() {
    return videoId;
  }

  @Override public long videoPositionMs() {
    return videoPositionMs;
  }

  @Override public long adPositionMs() {
    return adPositionMs;
  }

  @Override public int videoPercentage() {
    return videoPercentage;
  }

  @Override
  public String toString() {
    return "WatchedProgress{"
        + "videoId=" + videoId + ", "
        + "videoPositionMs=" + videoPositionMs + ", "
        + "adPositionMs=" + adPositionMs + ", "
        + "videoPercentage=" + videoPercentage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WatchedProgress) {
      WatchedProgress that = (WatchedProgress) o;
      // Two snapshots are equal only when the id and all three numbers match exactly.
      return (this.videoId.equals(that.videoId()))
           && (this.videoPositionMs == that.videoPositionMs())
           && (this.adPositionMs == that.adPositionMs())
           && (this.videoPercentage == that.videoPercentage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= videoId.hashCode();
    h *= 1000003;
    // A long is folded to 32 bits by XOR-ing its high half onto its low half, and the compound ^=
    // keeps the low 32 bits. For 5000 ms the high half is 0, so 5000 is mixed in; for -1 both
    // halves are all ones and fold to 0.
    h ^= (videoPositionMs >>> 32) ^ videoPositionMs;
    h *= 1000003;
    h ^= (adPositionMs >>> 32) ^ adPositionMs;
    h *= 1000003;
    h ^= videoPercentage;
    return h;
  }

}
