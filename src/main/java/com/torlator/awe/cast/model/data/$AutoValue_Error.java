/*
 * Holds an optional error description and compares, hashes and prints instances by it, accepting
 * null as a valid value.
 */
package com.torlator.awe.cast.model.data;

import android.support.annotation.Nullable;

abstract class $AutoValue_Error extends Error {

  private final String description;

  $AutoValue_Error(
      @Nullable String description) {
    this.description = description;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "Error{"
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Error) {
      Error that = (Error) o;
      // Two errors with null descriptions are equal; a null description never equals a non-null
      // one.
      return ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses a long accumulator and casts it back to int; a null description contributes 0, so the
    // hash is then 1000003.
    long h = 1;
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    return (int) h;
  }
}
