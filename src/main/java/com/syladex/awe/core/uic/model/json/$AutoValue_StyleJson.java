/*
 * Holds an immutable style made of a required id and a required map of states. Equality and
 * hashing delegate the states part to StateMapJson, so two styles compare equal only when that
 * map's own equals reports a match.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Json model for styles in UIC JSON schema.
 * AutoValue extension base class for the actual generated code.
 */
abstract class $AutoValue_StyleJson extends StyleJson {

  private final String styleId;

  private final StateMapJson states;

  $AutoValue_StyleJson(
      String styleId,
      StateMapJson states) {
    if (styleId == null) {
      throw new NullPointerException("Null styleId");
    }
    this.styleId = styleId;
    // Rejecting a null states map here lets equals, hashCode and toString dereference it without
    // checks.
    if (states == null) {
      throw new NullPointerException("Null states");
    }
    this.states = states;
  }

  @SerializedName("style_id")
  @NonNull
  @Override
  public String styleId() {
    return styleId;
  }

  @SerializedName("states")
  @NonNull
  @Override
  public StateMapJson states() {
    return states;
  }

  @Override
  public String toString() {
    // The states map is printed through its own toString.
    return "StyleJson{"
        + "styleId=" + styleId + ", "
        + "states=" + states
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StyleJson) {
      StyleJson that = (StyleJson) o;
      return (this.styleId.equals(that.styleId()))
           && (this.states.equals(that.states()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.styleId.hashCode();
    h$ *= 1000003;
    h$ ^= this.states.hashCode();
    return h$;
  }

}
