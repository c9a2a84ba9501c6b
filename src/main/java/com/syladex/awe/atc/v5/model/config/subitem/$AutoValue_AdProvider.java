/*
 * Holds one immutable set of ad-provider settings: four profile strings, three numeric network
 * IDs, a map of site-section custom IDs, a server URL and a live video asset ID. The constructor
 * rejects null for every field except the Apple TV and Fire TV profiles, and each accessor returns
 * its stored field. equals, hashCode and toString all walk the same ten fields in the same order.
 * Adding or removing a field means updating the constructor, the accessors and all three of those
 * methods together.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

abstract class $AutoValue_AdProvider extends AdProvider {

  private final String adProviderProfile;

  private final String adProviderProfileAndroid;

  private final String adProviderProfileAppleTV;

  private final String adProviderProfileFireTV;

  private final long adProviderNetworkID;

  private final long adProviderSiteSectionNetworkID;

  private final long adProviderVideoAssetNetworkID;

  /**
   * Stored as the reference passed in, with no copy, so later changes to the caller's map are
   * visible here and change what equals and hashCode return.
   */
  private final Map<String, String> adProviderSiteSectionCustomID;

  private final String adProviderServerURL;

  private final String adProviderLiveVideoAssetID;

  $AutoValue_AdProvider(
      String adProviderProfile,
      String adProviderProfileAndroid,
      @Nullable String adProviderProfileAppleTV,
      @Nullable String adProviderProfileFireTV,
      long adProviderNetworkID,
      long adProviderSiteSectionNetworkID,
      long adProviderVideoAssetNetworkID,
      Map<String, String> adProviderSiteSectionCustomID,
      String adProviderServerURL,
      String adProviderLiveVideoAssetID) {
    // Checks run in parameter order, so when several required arguments are null the exception
    // names the first one; for example, a null profile and a null server URL together report "Null
    // adProviderProfile".
    if (adProviderProfile == null) {
      throw new NullPointerException("Null adProviderProfile");
    }
    this.adProviderProfile = adProviderProfile;
    if (adProviderProfileAndroid == null) {
      throw new NullPointerException("Null adProviderProfileAndroid");
    }
    this.adProviderProfileAndroid = adProviderProfileAndroid;
    // The Apple TV and Fire TV profiles are the only strings allowed to be null, so they are
    // assigned without a check; the three IDs are primitive longs and cannot be null.
    this.adProviderProfileAppleTV = adProviderProfileAppleTV;
    this.adProviderProfileFireTV = adProviderProfileFireTV;
    this.adProviderNetworkID = adProviderNetworkID;
    this.adProviderSiteSectionNetworkID = adProviderSiteSectionNetworkID;
    this.adProviderVideoAssetNetworkID = adProviderVideoAssetNetworkID;
    if (adProviderSiteSectionCustomID == null) {
      throw new NullPointerException("Null adProviderSiteSectionCustomID");
    }
    this.adProviderSiteSectionCustomID = adProviderSiteSectionCustomID;
    if (adProviderServerURL == null) {
      throw new NullPointerException("Null adProviderServerURL");
    }
    this.adProviderServerURL = adProviderServerURL;
    if (adProviderLiveVideoAssetID == null) {
      throw new NullPointerException("Null adProviderLiveVideoAssetID");
    }
    this.adProviderLiveVideoAssetID = adProviderLiveVideoAssetID;
  }

  @NonNull
  @Override
  public String adProviderProfile() {
    return adProviderProfile;
  }

  @NonNull
  @Override
  public String adProviderProfileAndroid() {
    return adProviderProfileAndroid;
  }

  @Nullable
  @Override
  public String adProviderProfileAppleTV() {
    return adProviderProfileAppleTV;
  }

  @Nullable
  @Override
  public String adProviderProfileFireTV() {
    return adProviderProfileFireTV;
  }

  @Override
  public long adProviderNetworkID() {
    return adProviderNetworkID;
  }

  @Override
  public long adProviderSiteSectionNetworkID() {
    return adProviderSiteSectionNetworkID;
  }

  @Override
  public long adProviderVideoAssetNetworkID() {
    return adProviderVideoAssetNetworkID;
  }

  @NonNull
  @Override
  public Map<String, String> adProviderSiteSectionCustomID() {
    return adProviderSiteSectionCustomID;
  }

  @NonNull
  @Override
  public String adProviderServerURL() {
    return adProviderServerURL;
  }

  @NonNull
  @Override
  public String adProviderLiveVideoAssetID() {
    return adProviderLiveVideoAssetID;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, with an absent Apple TV or Fire TV profile shown as
    // null.
    return "AdProvider{"
        + "adProviderProfile=" + adProviderProfile + ", "
        + "adProviderProfileAndroid=" + adProviderProfileAndroid + ", "
        + "adProviderProfileAppleTV=" + adProviderProfileAppleTV + ", "
        + "adProviderProfileFireTV=" + adProviderProfileFireTV + ", "
        + "adProviderNetworkID=" + adProviderNetworkID + ", "
        + "adProviderSiteSectionNetworkID=" + adProviderSiteSectionNetworkID + ", "
        + "adProviderVideoAssetNetworkID=" + adProviderVideoAssetNetworkID + ", "
        + "adProviderSiteSectionCustomID=" + adProviderSiteSectionCustomID + ", "
        + "adProviderServerURL=" + adProviderServerURL + ", "
        + "adProviderLiveVideoAssetID=" + adProviderLiveVideoAssetID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AdProvider, not only this class, and reads the other side through its accessors,
    // so two different AdProvider implementations with matching values compare equal.
    if (o instanceof AdProvider) {
      AdProvider that = (AdProvider) o;
      // Required fields compare with equals, the two nullable profiles count as equal when both
      // are null, and the long IDs compare with ==.
      return (this.adProviderProfile.equals(that.adProviderProfile()))
           && (this.adProviderProfileAndroid.equals(that.adProviderProfileAndroid()))
           && ((this.adProviderProfileAppleTV == null) ? (that.adProviderProfileAppleTV() == null) : this.adProviderProfileAppleTV.equals(that.adProviderProfileAppleTV()))
           && ((this.adProviderProfileFireTV == null) ? (that.adProviderProfileFireTV() == null) : this.adProviderProfileFireTV.equals(that.adProviderProfileFireTV()))
           && (this.adProviderNetworkID == that.adProviderNetworkID())
           && (this.adProviderSiteSectionNetworkID == that.adProviderSiteSectionNetworkID())
           && (this.adProviderVideoAssetNetworkID == that.adProviderVideoAssetNetworkID())
           && (this.adProviderSiteSectionCustomID.equals(that.adProviderSiteSectionCustomID()))
           && (this.adProviderServerURL.equals(that.adProviderServerURL()))
           && (this.adProviderLiveVideoAssetID.equals(that.adProviderLiveVideoAssetID()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one field, so field order
    // affects the result; a null profile contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.adProviderProfile.hashCode();
    h *= 1000003;
    h ^= this.adProviderProfileAndroid.hashCode();
    h *= 1000003;
    h ^= (adProviderProfileAppleTV == null) ? 0 : this.adProviderProfileAppleTV.hashCode();
    h *= 1000003;
    h ^= (adProviderProfileFireTV == null) ? 0 : this.adProviderProfileFireTV.hashCode();
    h *= 1000003;
    // Folds the 64-bit ID into 32 bits by XORing its high half into its low half, the same value
    // Long.hashCode gives; for example, 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, whose low
    // 32 bits are 0.
    h ^= (int) ((adProviderNetworkID >>> 32) ^ adProviderNetworkID);
    h *= 1000003;
    h ^= (int) ((adProviderSiteSectionNetworkID >>> 32) ^ adProviderSiteSectionNetworkID);
    h *= 1000003;
    h ^= (int) ((adProviderVideoAssetNetworkID >>> 32) ^ adProviderVideoAssetNetworkID);
    h *= 1000003;
    h ^= this.adProviderSiteSectionCustomID.hashCode();
    h *= 1000003;
    h ^= this.adProviderServerURL.hashCode();
    h *= 1000003;
    h ^= this.adProviderLiveVideoAssetID.hashCode();
    return h;
  }

}
