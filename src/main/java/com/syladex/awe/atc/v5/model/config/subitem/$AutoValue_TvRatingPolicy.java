/*
 * Holds one TV rating display rule: a type, an image key, a display length as a Joda Duration, and
 * a numeric precedence. The three object fields are required. Equality and hashing cover all four
 * fields.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.joda.time.Duration;

abstract class $AutoValue_TvRatingPolicy extends TvRatingPolicy {

  private final String type;

  private final String imageKey;

  private final Duration duration;

  private final long precedence;

  $AutoValue_TvRatingPolicy(
      String type,
      String imageKey,
      Duration duration,
      long precedence) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (imageKey == null) {
      throw new NullPointerException("Null imageKey");
    }
    this.imageKey = imageKey;
    if (duration == null) {
      throw new NullPointerException("Null duration");
    }
    this.duration = duration;
    this.precedence = precedence;
  }

  @NonNull
  @Override
  public String type() {
    return type;
  }

  @NonNull
  @Override
  public String imageKey() {
    return imageKey;
  }

  /**
   * The accessor is annotated with the Gson serialized name durationMS, which differs from the
   * property name duration.
   */
  @NonNull
  @SerializedName("durationMS")@Override
  public Duration duration() {
    return duration;
  }

  @Override
  public long precedence() {
    return precedence;
  }

  @Override
  public String toString() {
    return "TvRatingPolicy{"
        + "type=" + type + ", "
        + "imageKey=" + imageKey + ", "
        + "duration=" + duration + ", "
        + "precedence=" + precedence
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TvRatingPolicy) {
      TvRatingPolicy that = (TvRatingPolicy) o;
      return (this.type.equals(that.type()))
           && (this.imageKey.equals(that.imageKey()))
           && (this.duration.equals(that.duration()))
           && (this.precedence == that.precedence());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.imageKey.hashCode();
    h *= 1000003;
    // Joda Duration equality compares lengths in milliseconds, so policies that differ only in
    // length are unequal and usually hash differently.
    h ^= this.duration.hashCode();
    h *= 1000003;
    // Folds the long precedence into an int by XORing its upper 32 bits with its lower 32; for
    // example, a precedence of 5 contributes 5.
    h ^= (int) ((precedence >>> 32) ^ precedence);
    return h;
  }

}
