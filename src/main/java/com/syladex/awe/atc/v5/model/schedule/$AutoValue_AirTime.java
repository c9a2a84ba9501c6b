/*
 * Stores four optional Instants named eastern, central, mountain and pacific as an immutable
 * value. Any or all of them may be null. Equality and hash treat two nulls in the same slot as
 * matching, so instances built from the same four values compare and hash alike.
 */
package com.syladex.awe.atc.v5.model.schedule;

import android.support.annotation.Nullable;

import org.joda.time.Instant;

abstract class $AutoValue_AirTime extends AirTime {

  private final Instant eastern;
  private final Instant central;
  private final Instant mountain;
  private final Instant pacific;

  $AutoValue_AirTime(
      @Nullable Instant eastern,
      @Nullable Instant central,
      @Nullable Instant mountain,
      @Nullable Instant pacific) {
    // No field is null-checked, so an AirTime with all four values null is valid.
    this.eastern = eastern;
    this.central = central;
    this.mountain = mountain;
    this.pacific = pacific;
  }

  @Nullable
  @Override
  public Instant eastern() {
    return eastern;
  }

  @Nullable
  @Override
  public Instant central() {
    return central;
  }

  @Nullable
  @Override
  public Instant mountain() {
    return mountain;
  }

  @Nullable
  @Override
  public Instant pacific() {
    return pacific;
  }

  @Override
  public String toString() {
    return "AirTime{"
         + "eastern=" + eastern + ", "
         + "central=" + central + ", "
         + "mountain=" + mountain + ", "
         + "pacific=" + pacific
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AirTime) {
      AirTime that = (AirTime) o;
      // Each slot is matched null-safe: null equals only null, and otherwise Instant.equals
      // decides. A slot holding a value never equals one holding null.
      return ((this.eastern == null) ? (that.eastern() == null) : this.eastern.equals(that.eastern()))
           && ((this.central == null) ? (that.central() == null) : this.central.equals(that.central()))
           && ((this.mountain == null) ? (that.mountain() == null) : this.mountain.equals(that.mountain()))
           && ((this.pacific == null) ? (that.pacific() == null) : this.pacific.equals(that.pacific()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Fields are mixed in declaration order, with null counting as 0, the same null rule equals
    // uses, so any two AirTimes that equals deems equal get the same hash.
    h ^= (eastern == null) ? 0 : eastern.hashCode();
    h *= 1000003;
    h ^= (central == null) ? 0 : central.hashCode();
    h *= 1000003;
    h ^= (mountain == null) ? 0 : mountain.hashCode();
    h *= 1000003;
    h ^= (pacific == null) ? 0 : pacific.hashCode();
    return h;
  }

}
