/*
 * Holds an Ad's playing flag and its list of ad breaks, rejects a null list at construction, and
 * provides equals, hashCode and toString based on both values.
 */
package com.torlator.awe.cast.model.data;

import com.torlator.awe.cast.model.data.ad.AdBreak;

import java.util.List;

abstract class $AutoValue_Ad extends Ad {

  private final boolean isPlaying;
  private final List<AdBreak> breaks;

  $AutoValue_Ad(
      boolean isPlaying,
      List<AdBreak> breaks) {
    this.isPlaying = isPlaying;
    if (breaks == null) {
      throw new NullPointerException("Null breaks");
    }
    // The caller's list is kept rather than copied, so later changes to it show through breaks().
    this.breaks = breaks;
  }

  @Override
  public boolean isPlaying() {
    return isPlaying;
  }

  @Override
  public List<AdBreak> breaks() {
    return breaks;
  }

  @Override
  public String toString() {
    return "Ad{"
        + "isPlaying=" + isPlaying + ", "
        + "breaks=" + breaks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Ad is compared through its accessors, so instances of other Ad subclasses are compared
    // by value as well.
    if (o instanceof Ad) {
      Ad that = (Ad) o;
      return (this.isPlaying == that.isPlaying())
          && (this.breaks.equals(that.breaks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; the boolean
    // uses 1231 or 1237, the values Boolean.hashCode gives for true and false.
    int h = 1;
    h *= 1000003;
    h ^= isPlaying ? 1231 : 1237;
    h *= 1000003;
    h ^= breaks.hashCode();
    return h;
  }
}
