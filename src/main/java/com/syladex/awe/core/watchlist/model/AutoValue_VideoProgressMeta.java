/*
 * Immutable record of how far a video has been watched: its id, the last modification time, the
 * total duration, the watched time and the last watched ad position, all in milliseconds.
 * Instances come only from the nested Builder, which VideoProgressMeta.builder hands out with the
 * ad position already set to -1. The builder keeps every field boxed so that an unset field stays
 * null, and build refuses to construct until all five are present.
 */
package com.syladex.awe.core.watchlist.model;

import android.support.annotation.NonNull;

final class AutoValue_VideoProgressMeta extends VideoProgressMeta {

  private final String videoId;

  private final long modifiedAtMs;

  private final long durationMs;

  private final long watchedTimeMs;

  private final long lastWatchedAdPositionMs;

  /**
   * Private, so the Builder is the only way in. By this point the Builder has checked videoId for
   * null and every other field for presence.
   */
  private AutoValue_VideoProgressMeta(
      String videoId,
      long modifiedAtMs,
      long durationMs,
      long watchedTimeMs,
      long lastWatchedAdPositionMs) {
    this.videoId = videoId;
    this.modifiedAtMs = modifiedAtMs;
    this.durationMs = durationMs;
    this.watchedTimeMs = watchedTimeMs;
    this.lastWatchedAdPositionMs = lastWatchedAdPositionMs;
  }

  @NonNull
  @Override
  public String videoId() {
    return videoId;
  }

  @Override
  public long modifiedAtMs() {
    return modifiedAtMs;
  }

  @Override
  public long durationMs() {
    return durationMs;
  }

  @Override
  public long watchedTimeMs() {
    return watchedTimeMs;
  }

  @Override
  public long lastWatchedAdPositionMs() {
    return lastWatchedAdPositionMs;
  }

  @Override
  public String toString() {
    return "VideoProgressMeta{"
        + "videoId=" + videoId + ", "
        + "modifiedAtMs=" + modifiedAtMs + ", "
        + "durationMs=" + durationMs + ", "
        + "watchedTimeMs=" + watchedTimeMs + ", "
        + "lastWatchedAdPositionMs=" + lastWatchedAdPositionMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoProgressMeta) {
      VideoProgressMeta that = (VideoProgressMeta) o;
      // videoId is dereferenced directly because build never passes null.
      return (this.videoId.equals(that.videoId()))
           && (this.modifiedAtMs == that.modifiedAtMs())
           && (this.durationMs == that.durationMs())
           && (this.watchedTimeMs == that.watchedTimeMs())
           && (this.lastWatchedAdPositionMs == that.lastWatchedAdPositionMs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= videoId.hashCode();
    h *= 1000003;
    h ^= (modifiedAtMs >>> 32) ^ modifiedAtMs;
    h *= 1000003;
    // Each long field is folded to an int by XOR of its upper and lower halves before being mixed
    // in.
    h ^= (durationMs >>> 32) ^ durationMs;
    h *= 1000003;
    h ^= (watchedTimeMs >>> 32) ^ watchedTimeMs;
    h *= 1000003;
    h ^= (lastWatchedAdPositionMs >>> 32) ^ lastWatchedAdPositionMs;
    return h;
  }

  static final class Builder extends VideoProgressMeta.Builder {
    private String videoId;
    /**
     * Boxed so that null can mean not yet set; the primitive setters autobox on assignment.
     */
    private Long modifiedAtMs;
    private Long durationMs;
    private Long watchedTimeMs;
    private Long lastWatchedAdPositionMs;
    Builder() {
    }
    @Override
    public VideoProgressMeta.Builder videoId(String videoId) {
      // Rejects null when the value is set rather than in build, so the exception comes from the
      // caller that passed it.
      if (videoId == null) {
        throw new NullPointerException("Null videoId");
      }
      this.videoId = videoId;
      return this;
    }
    @Override
    public VideoProgressMeta.Builder modifiedAtMs(long modifiedAtMs) {
      this.modifiedAtMs = modifiedAtMs;
      return this;
    }
    @Override
    public VideoProgressMeta.Builder durationMs(long durationMs) {
      this.durationMs = durationMs;
      return this;
    }
    @Override
    public VideoProgressMeta.Builder watchedTimeMs(long watchedTimeMs) {
      this.watchedTimeMs = watchedTimeMs;
      return this;
    }
    @Override
    public VideoProgressMeta.Builder lastWatchedAdPositionMs(long lastWatchedAdPositionMs) {
      this.lastWatchedAdPositionMs = lastWatchedAdPositionMs;
      return this;
    }
    @Override
    public VideoProgressMeta build() {
      // Every missing field is listed, not just the first. With only videoId and the preset ad
      // position set, the message reads "Missing required properties: modifiedAtMs durationMs
      // watchedTimeMs".
      String missing = "";
      if (videoId == null) {
        missing += " videoId";
      }
      if (modifiedAtMs == null) {
        missing += " modifiedAtMs";
      }
      if (durationMs == null) {
        missing += " durationMs";
      }
      if (watchedTimeMs == null) {
        missing += " watchedTimeMs";
      }
      if (lastWatchedAdPositionMs == null) {
        // A builder obtained through VideoProgressMeta.builder never trips this check, since the
        // ad position is preset.
        missing += " lastWatchedAdPositionMs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Long fields unbox here without a NullPointerException, because each one was checked
      // for null above.
      return new AutoValue_VideoProgressMeta(
          videoId,
          modifiedAtMs,
          durationMs,
          watchedTimeMs,
          lastWatchedAdPositionMs);
    }
  }

}
