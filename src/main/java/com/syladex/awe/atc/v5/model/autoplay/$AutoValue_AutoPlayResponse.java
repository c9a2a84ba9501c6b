/*
 * Holds the one AutoPlayVideo of an auto-play response as an immutable value and rejects null at
 * construction. Equality, hashing and the string form all rest on that single field.
 */
package com.syladex.awe.atc.v5.model.autoplay;

import android.support.annotation.NonNull;

abstract class $AutoValue_AutoPlayResponse extends AutoPlayResponse {

  private final AutoPlayVideo result;

  $AutoValue_AutoPlayResponse(
      AutoPlayVideo result) {
    // This check backs the @NonNull accessor, and it lets equals and hashCode dereference result
    // without checking it again.
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
  }

  @NonNull
  @Override
  public AutoPlayVideo result() {
    return result;
  }

  @Override
  public String toString() {
    return "AutoPlayResponse{"
         + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoPlayResponse) {
      AutoPlayResponse that = (AutoPlayResponse) o;
      return (this.result.equals(that.result()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= result.hashCode();
    return h;
  }

}
