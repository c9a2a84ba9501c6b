/*
 * Immutable value holding an auto-play video's title, Video asset, and two Joda-Time Durations,
 * lead and gap. The constructor rejects any null argument, so the accessors, equals and hashCode
 * can dereference every field directly. Equality and hashing combine all four fields in
 * declaration order.
 */
package com.syladex.awe.atc.v5.model.autoplay;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.asset.Video;

import org.joda.time.Duration;

abstract class $AutoValue_AutoPlayVideo extends AutoPlayVideo {

  private final String title;
  private final Video asset;
  private final Duration leadTime;
  private final Duration gapTime;

  $AutoValue_AutoPlayVideo(
      String title,
      Video asset,
      Duration leadTime,
      Duration gapTime) {
    // Checks run in parameter order, so when several arguments are null the message names the
    // first; e.g. a null title and a null asset give "Null title".
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (asset == null) {
      throw new NullPointerException("Null asset");
    }
    this.asset = asset;
    if (leadTime == null) {
      throw new NullPointerException("Null leadTime");
    }
    this.leadTime = leadTime;
    if (gapTime == null) {
      throw new NullPointerException("Null gapTime");
    }
    this.gapTime = gapTime;
  }

  @NonNull
  @Override
  public String title() {
    return title;
  }

  @NonNull
  @Override
  public Video asset() {
    return asset;
  }

  @NonNull
  @Override
  public Duration leadTime() {
    return leadTime;
  }

  @NonNull
  @Override
  public Duration gapTime() {
    return gapTime;
  }

  @Override
  public String toString() {
    return "AutoPlayVideo{"
         + "title=" + title + ", "
         + "asset=" + asset + ", "
         + "leadTime=" + leadTime + ", "
         + "gapTime=" + gapTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on the abstract AutoPlayVideo type compares through the accessors, so any
    // AutoPlayVideo instance with equal fields counts as equal.
    if (o instanceof AutoPlayVideo) {
      AutoPlayVideo that = (AutoPlayVideo) o;
      return (this.title.equals(that.title()))
           && (this.asset.equals(that.asset()))
           && (this.leadTime.equals(that.leadTime()))
           && (this.gapTime.equals(that.gapTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs in a field hash and then multiplies by 1000003, letting int overflow wrap.
    // Field order matters, so swapping the leadTime and gapTime values usually changes the result.
    int h = 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= asset.hashCode();
    h *= 1000003;
    h ^= leadTime.hashCode();
    h *= 1000003;
    h ^= gapTime.hashCode();
    return h;
  }

}
