/*
 * Immutable CuePoint that holds an ad type and a position in milliseconds, with value-based
 * equality: two cue points with the same type and position are equal and hash alike.
 * CuePoint.create checks the position before calling this constructor.
 */
package com.torlator.awe.video.ad;

import android.support.annotation.NonNull;

final class AutoValue_CuePoint extends CuePoint {
  private final AdType type;
  private final long positionMs;

  AutoValue_CuePoint(
      AdType type,
      long positionMs) {
    // type must be non-null because equals and hashCode call methods on it.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.positionMs = positionMs;
  }

  @NonNull
  @Override
  public AdType type() {
    return type;
  }

  @Override
  public long positionMs() {
    return positionMs;
  }

  @Override
  public String toString() {
    return "CuePoint{"
         + "type=" + type + ", "
         + "positionMs=" + positionMs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CuePoint implementation by reading its accessors, not its fields.
    if (o instanceof CuePoint) {
      CuePoint that = (CuePoint) o;
      return (this.type.equals(that.type()))
           && (this.positionMs == that.positionMs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // Folds the 64-bit position into 32 bits by xoring its high half into the low half. For
    // positionMs 5000 the high half is zero, so 5000 itself is xored in. The compound ^= narrows
    // the long to int.
    h ^= (this.positionMs >>> 32) ^ this.positionMs;
    return h;
  }

}
