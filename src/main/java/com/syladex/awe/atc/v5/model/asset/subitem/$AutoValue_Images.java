/*
 * Holds a required device class ID and an untyped map of images as an immutable value; equality
 * and hashing combine both fields in declaration order.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

abstract class $AutoValue_Images extends Images {

  private final String deviceClassId;
  /**
   * Raw HashMap with untyped keys and values; the passed map is kept by reference, so later
   * changes to it alter this value's equality and hash.
   */
  private final HashMap images;

  $AutoValue_Images(
      String deviceClassId,
      HashMap images) {
    // These checks back the non-null getters; the JSON reader builds through here, so input
    // lacking either field, with no default set, ends in a NullPointerException.
    if (deviceClassId == null) {
      throw new NullPointerException("Null deviceClassId");
    }
    this.deviceClassId = deviceClassId;
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
  }

  @SerializedName(value = "deviceClassID")
  @NonNull
  @Override
  public String deviceClassId() {
    return deviceClassId;
  }

  @NonNull
  @Override
  public HashMap images() {
    return images;
  }

  @Override
  public String toString() {
    return "Images{"
        + "deviceClassId=" + deviceClassId + ", "
        + "images=" + images
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Images) {
      Images that = (Images) o;
      return (this.deviceClassId.equals(that.deviceClassId()))
           && (this.images.equals(that.images()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= deviceClassId.hashCode();
    h *= 1000003;
    h ^= images.hashCode();
    return h;
  }

}
