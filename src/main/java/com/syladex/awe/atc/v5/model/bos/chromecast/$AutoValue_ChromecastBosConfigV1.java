/*
 * Holds the three values of a Chromecast config entry in final fields and gives them value
 * semantics. toString prints all three values, and equals and hashCode cover the flag and both
 * nullable strings. Instances are built through the super call in AutoValue_ChromecastBosConfigV1.
 */
package com.syladex.awe.atc.v5.model.bos.chromecast;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ChromecastBosConfigV1 extends ChromecastBosConfigV1 {

  private final boolean isEnable;

  private final String receiverId;

  private final String defaultContentType;

  /**
   * Both strings are stored as given, null included. Unlike the data field in
   * $AutoValue_ChromecastDataV1, there is no null check here.
   */
  $AutoValue_ChromecastBosConfigV1(
      boolean isEnable,
      @Nullable String receiverId,
      @Nullable String defaultContentType) {
    this.isEnable = isEnable;
    this.receiverId = receiverId;
    this.defaultContentType = defaultContentType;
  }

  @SerializedName("enabled")
  @Override
  public boolean isEnable() {
    return isEnable;
  }

  @SerializedName("receiverid")
  @Nullable
  @Override
  public String receiverId() {
    return receiverId;
  }

  @SerializedName("defaultContentType")
  @Nullable
  @Override
  public String defaultContentType() {
    return defaultContentType;
  }

  @Override
  public String toString() {
    return "ChromecastBosConfigV1{"
        + "isEnable=" + isEnable + ", "
        + "receiverId=" + receiverId + ", "
        + "defaultContentType=" + defaultContentType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so any ChromecastBosConfigV1 with the same
    // flag and strings counts as equal. A null string matches only another null.
    if (o instanceof ChromecastBosConfigV1) {
      ChromecastBosConfigV1 that = (ChromecastBosConfigV1) o;
      return (this.isEnable == that.isEnable())
           && ((this.receiverId == null) ? (that.receiverId() == null) : this.receiverId.equals(that.receiverId()))
           && ((this.defaultContentType == null) ? (that.defaultContentType() == null) : this.defaultContentType.equals(that.defaultContentType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash.
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and a null string
    // adds 0. Int overflow just wraps, which is harmless for a hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.isEnable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (receiverId == null) ? 0 : this.receiverId.hashCode();
    h$ *= 1000003;
    h$ ^= (defaultContentType == null) ? 0 : this.defaultContentType.hashCode();
    return h$;
  }

}
