/*
 * Immutable wrapper around a single required background string, with equality and hashing on that
 * string alone.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;

abstract class $AutoValue_ImageMapping extends ImageMapping {

  private final String background;

  $AutoValue_ImageMapping(
      String background) {
    // Rejecting null lets equals and hashCode call methods on background without checks; an empty
    // string is still accepted.
    if (background == null) {
      throw new NullPointerException("Null background");
    }
    this.background = background;
  }

  @NonNull
  @Override
  public String background() {
    return background;
  }

  @Override
  public String toString() {
    return "ImageMapping{"
        + "background=" + background
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageMapping) {
      ImageMapping that = (ImageMapping) o;
      return (this.background.equals(that.background()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR the background string's hash.
    int h = 1;
    h *= 1000003;
    h ^= background.hashCode();
    return h;
  }

}
