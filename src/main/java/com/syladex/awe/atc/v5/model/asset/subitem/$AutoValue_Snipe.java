/*
 * Holds a snipe's optional oid, required brand, name and asset-type set, and an expiration value
 * as an immutable value; the constructor enforces the non-null fields, and equality and hashing
 * use all five.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

abstract class $AutoValue_Snipe extends Snipe {

  private final String oid;
  private final String brand;
  private final String name;
  private final Set<String> assetTypes;
  /**
   * Stored as a raw long with no unit or range check; nothing here compares it to the current
   * time.
   */
  private final long expirationDate;

  /**
   * Checks run in field order, so if brand and name are both null the exception names brand.
   */
  $AutoValue_Snipe(
      @Nullable String oid,
      String brand,
      String name,
      Set<String> assetTypes,
      long expirationDate) {
    this.oid = oid;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (assetTypes == null) {
      throw new NullPointerException("Null assetTypes");
    }
    // The set is kept by reference, so a caller that changes it later also changes this snipe's
    // equality and hash.
    this.assetTypes = assetTypes;
    this.expirationDate = expirationDate;
  }


  
  @Nullable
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
  public String name() {
    return name;
  }


  
  @NonNull
  @Override
  public Set<String> assetTypes() {
    return assetTypes;
  }


  
  @Override
  public long expirationDate() {
    return expirationDate;
  }

  @Override
  public String toString() {
    return "Snipe{"
        + "oid=" + oid + ", "
        + "brand=" + brand + ", "
        + "name=" + name + ", "
        + "assetTypes=" + assetTypes + ", "
        + "expirationDate=" + expirationDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Snipe) {
      Snipe that = (Snipe) o;
      // Set equality ignores element order, so {a, b} and {b, a} match.
      return ((this.oid == null) ? (that.oid() == null) : this.oid.equals(that.oid()))
           && (this.brand.equals(that.brand()))
           && (this.name.equals(that.name()))
           && (this.assetTypes.equals(that.assetTypes()))
           && (this.expirationDate == that.expirationDate());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (oid == null) ? 0 : oid.hashCode();
    h *= 1000003;
    h ^= brand.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= assetTypes.hashCode();
    h *= 1000003;
    // Same 32-bit fold as Long.hashCode.
    h ^= (int) ((expirationDate >>> 32) ^ expirationDate);
    return h;
  }

}
