/*
 * Immutable MvpdItem value with eleven fields: nine strings, an int tier and an
 * AdobePassErrorMappings map. The constructor rejects null for every reference field, so each
 * accessor can be @NonNull, and equals and hashCode can dereference fields without null checks.
 * equals and hashCode walk the same eleven fields, which keeps the rule that equal items hash
 * alike. The accessors for the three "2x" fields carry @SerializedName with underscore keys that
 * match the keys the Gson adapter reads and writes.
 */
package com.syladex.awe.atc.v5.model.mvpd;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("deprecation")
abstract class $AutoValue_MvpdItem extends MvpdItem {

  private final String mvpd;
  private final String pickerImage;
  private final String pickerImage2x;
  private final String loggedInImage;
  private final String loggedInImage2x;
  private final String phoneLoggedInImage;
  private final String phoneLoggedInImage2x;
  private final String adobePassEndPoint;
  /**
   * The only primitive field, so the constructor has no null check for it.
   */
  private final int tier;
  private final String advertisingKey;
  /**
   * A map of String keys to AdobePassError values. Its equality and hash are entry-wise, so they
   * depend on AdobePassError's equals and hashCode.
   */
  private final AdobePassErrorMappings adobePassErrorMappings;

  $AutoValue_MvpdItem(
      String mvpd,
      String pickerImage,
      String pickerImage2x,
      String loggedInImage,
      String loggedInImage2x,
      String phoneLoggedInImage,
      String phoneLoggedInImage2x,
      String adobePassEndPoint,
      int tier,
      String advertisingKey,
      AdobePassErrorMappings adobePassErrorMappings) {
    // Checks run in parameter order and throw on the first null. If, for example, pickerImage and
    // advertisingKey are both null, only "Null pickerImage" is reported.
    if (mvpd == null) {
      throw new NullPointerException("Null mvpd");
    }
    this.mvpd = mvpd;
    if (pickerImage == null) {
      throw new NullPointerException("Null pickerImage");
    }
    this.pickerImage = pickerImage;
    if (pickerImage2x == null) {
      throw new NullPointerException("Null pickerImage2x");
    }
    this.pickerImage2x = pickerImage2x;
    if (loggedInImage == null) {
      throw new NullPointerException("Null loggedInImage");
    }
    this.loggedInImage = loggedInImage;
    if (loggedInImage2x == null) {
      throw new NullPointerException("Null loggedInImage2x");
    }
    this.loggedInImage2x = loggedInImage2x;
    if (phoneLoggedInImage == null) {
      throw new NullPointerException("Null phoneLoggedInImage");
    }
    this.phoneLoggedInImage = phoneLoggedInImage;
    if (phoneLoggedInImage2x == null) {
      throw new NullPointerException("Null phoneLoggedInImage2x");
    }
    this.phoneLoggedInImage2x = phoneLoggedInImage2x;
    if (adobePassEndPoint == null) {
      throw new NullPointerException("Null adobePassEndPoint");
    }
    this.adobePassEndPoint = adobePassEndPoint;
    // Assigned between two checked fields without a check of its own, since an int cannot be null.
    this.tier = tier;
    if (advertisingKey == null) {
      throw new NullPointerException("Null advertisingKey");
    }
    this.advertisingKey = advertisingKey;
    if (adobePassErrorMappings == null) {
      throw new NullPointerException("Null adobePassErrorMappings");
    }
    this.adobePassErrorMappings = adobePassErrorMappings;
  }

  @NonNull
  @Override
  public String mvpd() {
    return mvpd;
  }

  @NonNull
  @Override
  public String pickerImage() {
    return pickerImage;
  }

  /**
   * The accessor is pickerImage2x but the JSON key is "pickerImage_2x". AutoValue_MvpdItem's
   * adapter uses that exact key in both read and write, so renaming it in one place breaks
   * round-tripping.
   */
  @SerializedName(value = "pickerImage_2x")
  @NonNull
  @Override
  public String pickerImage2x() {
    return pickerImage2x;
  }

  @NonNull
  @Override
  public String loggedInImage() {
    return loggedInImage;
  }

  /**
   * Same renaming rule as pickerImage_2x: the key must match the adapter's literal
   * "loggedInImage_2x".
   */
  @SerializedName(value = "loggedInImage_2x")
  @NonNull
  @Override
  public String loggedInImage2x() {
    return loggedInImage2x;
  }

  @NonNull
  @Override
  public String phoneLoggedInImage() {
    return phoneLoggedInImage;
  }

  /**
   * Same renaming rule: the key must match the adapter's literal "phoneLoggedInImage_2x".
   */
  @SerializedName(value = "phoneLoggedInImage_2x")
  @NonNull
  @Override
  public String phoneLoggedInImage2x() {
    return phoneLoggedInImage2x;
  }

  @NonNull
  @Override
  public String adobePassEndPoint() {
    return adobePassEndPoint;
  }

  @Override
  public int tier() {
    return tier;
  }

  @NonNull
  @Override
  public String advertisingKey() {
    return advertisingKey;
  }

  @NonNull
  @Override
  public AdobePassErrorMappings adobePassErrorMappings() {
    return adobePassErrorMappings;
  }

  /**
   * Prints every field in declaration order; the nested map contributes its own HashMap-style
   * toString of its entries.
   */
  @Override
  public String toString() {
    return "MvpdItem{"
        + "mvpd=" + mvpd + ", "
        + "pickerImage=" + pickerImage + ", "
        + "pickerImage2x=" + pickerImage2x + ", "
        + "loggedInImage=" + loggedInImage + ", "
        + "loggedInImage2x=" + loggedInImage2x + ", "
        + "phoneLoggedInImage=" + phoneLoggedInImage + ", "
        + "phoneLoggedInImage2x=" + phoneLoggedInImage2x + ", "
        + "adobePassEndPoint=" + adobePassEndPoint + ", "
        + "tier=" + tier + ", "
        + "advertisingKey=" + advertisingKey + ", "
        + "adobePassErrorMappings=" + adobePassErrorMappings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through accessors, so any MvpdItem implementation can be equal. Strings use
    // String.equals, tier uses ==, and the map uses HashMap equality, which compares each
    // AdobePassError value with its own equals.
    if (o instanceof MvpdItem) {
      MvpdItem that = (MvpdItem) o;
      return (this.mvpd.equals(that.mvpd()))
           && (this.pickerImage.equals(that.pickerImage()))
           && (this.pickerImage2x.equals(that.pickerImage2x()))
           && (this.loggedInImage.equals(that.loggedInImage()))
           && (this.loggedInImage2x.equals(that.loggedInImage2x()))
           && (this.phoneLoggedInImage.equals(that.phoneLoggedInImage()))
           && (this.phoneLoggedInImage2x.equals(that.phoneLoggedInImage2x()))
           && (this.adobePassEndPoint.equals(that.adobePassEndPoint()))
           && (this.tier == that.tier())
           && (this.advertisingKey.equals(that.advertisingKey()))
           && (this.adobePassErrorMappings.equals(that.adobePassErrorMappings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-xor fold as AdobePassError, applied to eleven fields. Reordering the
    // steps changes the numbers but not correctness, as long as every field that equals compares
    // is still folded in.
    int h = 1;
    h *= 1000003;
    h ^= mvpd.hashCode();
    h *= 1000003;
    h ^= pickerImage.hashCode();
    h *= 1000003;
    h ^= pickerImage2x.hashCode();
    h *= 1000003;
    h ^= loggedInImage.hashCode();
    h *= 1000003;
    h ^= loggedInImage2x.hashCode();
    h *= 1000003;
    h ^= phoneLoggedInImage.hashCode();
    h *= 1000003;
    h ^= phoneLoggedInImage2x.hashCode();
    h *= 1000003;
    h ^= adobePassEndPoint.hashCode();
    h *= 1000003;
    // tier's own int value serves as its hash, exactly what Integer.hashCode would return.
    h ^= tier;
    h *= 1000003;
    h ^= advertisingKey.hashCode();
    h *= 1000003;
    h ^= adobePassErrorMappings.hashCode();
    return h;
  }

}
