/*
 * Immutable holder for one linear item's settings. The constructor rejects a null string with a
 * NullPointerException naming the field, so every string accessor returns a non-null value.
 * equals, hashCode and toString all read the same five fields. The JSON key names sit on the
 * accessors as @SerializedName, and the matching Gson adapter writes those same keys explicitly.
 */
package com.syladex.awe.atc.v5.model.bos.linear;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LinearBosConfigV1 extends LinearBosConfigV1 {

  private final String url;
  private final String rating;
  private final String title;
  private final String assetId;
  private final boolean requiresAuth;

  /**
   * requiresAuth is primitive, so only the four strings need a null check.
   */
  $AutoValue_LinearBosConfigV1(
        String url,
        String rating,
        String title,
        String assetId,
        boolean requiresAuth) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (rating == null) {
      throw new NullPointerException("Null rating");
    }
    this.rating = rating;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (assetId == null) {
      throw new NullPointerException("Null assetId");
    }
    this.assetId = assetId;
    this.requiresAuth = requiresAuth;
  }

  @SerializedName("linearUrl")
  @NonNull
  @Override
  public String url() {
    return url;
  }

  @SerializedName("linearRating")
  @NonNull
  @Override
  public String rating() {
    return rating;
  }

  @SerializedName("containerTitle")
  @NonNull
  @Override
  public String title() {
    return title;
  }

  @NonNull
  @Override
  public String assetId() {
    return assetId;
  }

  @Override
  public boolean requiresAuth() {
    return requiresAuth;
  }

  @Override
  public String toString() {
    // Fields are labelled by accessor name, not by JSON key, so the text shows url rather than
    // linearUrl.
    return "LinearBosConfigV1{"
         + "url=" + url + ", "
         + "rating=" + rating + ", "
         + "title=" + title + ", "
         + "assetId=" + assetId + ", "
         + "requiresAuth=" + requiresAuth
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LinearBosConfigV1, not only this class, by comparing through its accessors.
    if (o instanceof LinearBosConfigV1) {
      LinearBosConfigV1 that = (LinearBosConfigV1) o;
      return (this.url.equals(that.url()))
           && (this.rating.equals(that.rating()))
           && (this.title.equals(that.title()))
           && (this.assetId.equals(that.assetId()))
           && (this.requiresAuth == that.requiresAuth());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field; with a first field hashing
    // to 7, h goes from 1 to 1000003 and then to 1000003 ^ 7 = 1000004.
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= rating.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= assetId.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= requiresAuth ? 1231 : 1237;
    return h;
  }

}
