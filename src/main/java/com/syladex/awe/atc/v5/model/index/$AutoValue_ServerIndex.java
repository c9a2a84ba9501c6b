/*
 * Holds the brands map of a ServerIndex, rejects a null map in the constructor, and compares
 * instances by map equality, so two indexes are equal when their maps hold the same entries. The
 * map reference is stored as passed in, so later changes to that map show through brands().
 */
package com.syladex.awe.atc.v5.model.index;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

abstract class $AutoValue_ServerIndex extends ServerIndex {

  private final Map<String, String> brands;

  $AutoValue_ServerIndex(
      Map<String, String> brands) {
    if (brands == null) {
      throw new NullPointerException("Null brands");
    }
    this.brands = brands;
  }

  @SerializedName("Brands")
  @NonNull
  @Override
  public Map<String, String> brands() {
    return brands;
  }

  @Override
  public String toString() {
    return "ServerIndex{"
        + "brands=" + brands
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServerIndex) {
      ServerIndex that = (ServerIndex) o;
      return (this.brands.equals(that.brands()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.brands.hashCode();
    return h;
  }

}
