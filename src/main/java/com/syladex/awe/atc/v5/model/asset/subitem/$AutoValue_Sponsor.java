/*
 * Holds a required sponsor URL and a required set of platform names as an immutable value,
 * rejecting null for either in the constructor.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;

import java.util.Set;

abstract class $AutoValue_Sponsor extends Sponsor {

  private final String sponsorURL;
  /**
   * Kept by reference from the caller; equality on it ignores element order.
   */
  private final Set<String> forPlatform;

  $AutoValue_Sponsor(
      String sponsorURL,
      Set<String> forPlatform) {
    // The URL is checked first, so with both null the message names sponsorURL.
    if (sponsorURL == null) {
      throw new NullPointerException("Null sponsorURL");
    }
    this.sponsorURL = sponsorURL;
    if (forPlatform == null) {
      throw new NullPointerException("Null forPlatform");
    }
    this.forPlatform = forPlatform;
  }


  
  @NonNull
  @Override
  public String sponsorURL() {
    return sponsorURL;
  }


  
  @NonNull
  @Override
  public Set<String> forPlatform() {
    return forPlatform;
  }

  @Override
  public String toString() {
    return "Sponsor{"
        + "sponsorURL=" + sponsorURL + ", "
        + "forPlatform=" + forPlatform
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Sponsor) {
      Sponsor that = (Sponsor) o;
      return (this.sponsorURL.equals(that.sponsorURL()))
           && (this.forPlatform.equals(that.forPlatform()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 before each field, then XORs in that field's hash.
    int h = 1;
    h *= 1000003;
    h ^= sponsorURL.hashCode();
    h *= 1000003;
    h ^= forPlatform.hashCode();
    return h;
  }

}
