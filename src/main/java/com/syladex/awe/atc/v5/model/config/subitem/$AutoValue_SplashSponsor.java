/*
 * Holds one splash-screen sponsor entry: six required strings, an optional availability window
 * given as two Joda Instants, and a list of platforms. The constructor rejects null for everything
 * but the two dates. equals, hashCode and toString cover all nine fields in the same order, so a
 * new field must be added to each of them.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import org.joda.time.Instant;

abstract class $AutoValue_SplashSponsor extends SplashSponsor {

  private final String oid;

  private final String brand;

  private final String sponsorTarget;

  private final String showAssetId;

  private final String sponsorId;

  private final String sponsorURL;

  private final Instant availableDate;

  private final Instant expirationDate;

  /**
   * Kept as the list reference the caller passed. List equality depends on order, so the same
   * platforms in a different order make two sponsors unequal.
   */
  private final List<String> forPlatform;

  $AutoValue_SplashSponsor(
      String oid,
      String brand,
      String sponsorTarget,
      String showAssetId,
      String sponsorId,
      String sponsorURL,
      @Nullable Instant availableDate,
      @Nullable Instant expirationDate,
      List<String> forPlatform) {
    // Required strings are checked in parameter order, so the exception names the first null one;
    // an empty string passes.
    if (oid == null) {
      throw new NullPointerException("Null oid");
    }
    this.oid = oid;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (sponsorTarget == null) {
      throw new NullPointerException("Null sponsorTarget");
    }
    this.sponsorTarget = sponsorTarget;
    if (showAssetId == null) {
      throw new NullPointerException("Null showAssetId");
    }
    this.showAssetId = showAssetId;
    if (sponsorId == null) {
      throw new NullPointerException("Null sponsorId");
    }
    this.sponsorId = sponsorId;
    if (sponsorURL == null) {
      throw new NullPointerException("Null sponsorURL");
    }
    this.sponsorURL = sponsorURL;
    // Either date may be null, and the constructor places no ordering rule between availableDate
    // and expirationDate.
    this.availableDate = availableDate;
    this.expirationDate = expirationDate;
    if (forPlatform == null) {
      throw new NullPointerException("Null forPlatform");
    }
    this.forPlatform = forPlatform;
  }

  @NonNull
  @Override
  public String oid() {
    return oid;
  }

  @NonNull
  @Override
  public String brand() {
    return brand;
  }

  @NonNull
  @Override
  public String sponsorTarget() {
    return sponsorTarget;
  }

  @NonNull
  @Override
  public String showAssetId() {
    return showAssetId;
  }

  @NonNull
  @Override
  public String sponsorId() {
    return sponsorId;
  }

  @NonNull
  @Override
  public String sponsorURL() {
    return sponsorURL;
  }

  @Nullable
  @Override
  public Instant availableDate() {
    return availableDate;
  }

  @Nullable
  @Override
  public Instant expirationDate() {
    return expirationDate;
  }

  @NonNull
  @Override
  public List<String> forPlatform() {
    return forPlatform;
  }

  @Override
  public String toString() {
    return "SplashSponsor{"
        + "oid=" + oid + ", "
        + "brand=" + brand + ", "
        + "sponsorTarget=" + sponsorTarget + ", "
        + "showAssetId=" + showAssetId + ", "
        + "sponsorId=" + sponsorId + ", "
        + "sponsorURL=" + sponsorURL + ", "
        + "availableDate=" + availableDate + ", "
        + "expirationDate=" + expirationDate + ", "
        + "forPlatform=" + forPlatform
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SplashSponsor implementation and reads its values through its accessors.
    if (o instanceof SplashSponsor) {
      SplashSponsor that = (SplashSponsor) o;
      // Two absent dates compare equal, and an absent date never equals a present one.
      return (this.oid.equals(that.oid()))
           && (this.brand.equals(that.brand()))
           && (this.sponsorTarget.equals(that.sponsorTarget()))
           && (this.showAssetId.equals(that.showAssetId()))
           && (this.sponsorId.equals(that.sponsorId()))
           && (this.sponsorURL.equals(that.sponsorURL()))
           && ((this.availableDate == null) ? (that.availableDate() == null) : this.availableDate.equals(that.availableDate()))
           && ((this.expirationDate == null) ? (that.expirationDate() == null) : this.expirationDate.equals(that.expirationDate()))
           && (this.forPlatform.equals(that.forPlatform()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 before XORing in that field's hash,
    // so the same values in a different field order give a different result.
    int h = 1;
    h *= 1000003;
    h ^= this.oid.hashCode();
    h *= 1000003;
    h ^= this.brand.hashCode();
    h *= 1000003;
    h ^= this.sponsorTarget.hashCode();
    h *= 1000003;
    h ^= this.showAssetId.hashCode();
    h *= 1000003;
    h ^= this.sponsorId.hashCode();
    h *= 1000003;
    h ^= this.sponsorURL.hashCode();
    h *= 1000003;
    // A missing date contributes 0, so a null date and any Instant whose hashCode is 0 hash alike
    // here, while equals still tells them apart.
    h ^= (availableDate == null) ? 0 : this.availableDate.hashCode();
    h *= 1000003;
    h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
    h *= 1000003;
    h ^= this.forPlatform.hashCode();
    return h;
  }

}
