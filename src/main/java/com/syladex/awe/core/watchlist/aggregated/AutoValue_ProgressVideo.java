/*
 * Immutable value holding a video together with its progress record; null is rejected for either
 * part at construction, and equality and hashing use both parts.
 */
package com.syladex.awe.core.watchlist.aggregated;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.model.VideoProgressMeta;

final class AutoValue_ProgressVideo extends ProgressVideo {

  private final Video video;

  private final VideoProgressMeta progressMeta;

  AutoValue_ProgressVideo(
      @NonNull Video video,
      @NonNull VideoProgressMeta progressMeta) {
    // Failing here with NullPointerException keeps the @NonNull accessors from ever returning
    // null.
    if (video == null) {
      throw new NullPointerException("Null video");
    }
    this.video = video;
    if (progressMeta == null) {
      throw new NullPointerException("Null progressMeta");
    }
    this.progressMeta = progressMeta;
  }

  @NonNull
  @Override public Video video() {
    return video;
  }

  @NonNull
  @Override public VideoProgressMeta progressMeta() {
    return progressMeta;
  }

  @Override
  public String toString() {
    return "ProgressVideo{"
        + "video=" + video + ", "
        + "progressMeta=" + progressMeta
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProgressVideo compares equal when its accessors return equal parts, not only an instance
    // of this concrete class.
    if (o instanceof ProgressVideo) {
      ProgressVideo that = (ProgressVideo) o;
      return (this.video.equals(that.video()))
           && (this.progressMeta.equals(that.progressMeta()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each part is folded in by multiplying by 1000003 and then XOR-ing its hash, so the result is
    // ((1 * 1000003) ^ video.hashCode()) * 1000003 ^ progressMeta.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= video.hashCode();
    h *= 1000003;
    h ^= progressMeta.hashCode();
    return h;
  }

}
