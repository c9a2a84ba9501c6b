/*
 * Holds one immutable set of brand configuration values: eleven required ones and two optional
 * ones, featureScreenSettings and customValues. The constructor rejects a null for any required
 * value, so the accessors return their fields directly and keep the @NonNull contracts declared in
 * BrandConfig. equals, hashCode and toString all read the same thirteen fields, so two instances
 * built from equal arguments compare equal and hash alike. AutoValue_BrandConfig extends this
 * class and only forwards its constructor arguments here.
 */
package com.syladex.awe.atc.v5.model.config;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.config.subitem.AdProvider;
import com.syladex.awe.atc.v5.model.config.subitem.CustomValues;
import com.syladex.awe.atc.v5.model.config.subitem.FeatureScreenSettings;
import com.syladex.awe.atc.v5.model.config.subitem.SplashSponsor;
import com.syladex.awe.atc.v5.model.config.subitem.TvRatingPolicy;
import com.syladex.awe.atc.v5.model.config.subitem.Update;
import com.syladex.awe.atc.v5.model.config.subitem.Urls;

import java.util.List;

/**
 * Package-private and abstract, so instances come from a subclass such as AutoValue_BrandConfig.
 */
abstract class $AutoValue_BrandConfig extends BrandConfig {

  private final String baseServiceURL;

  private final Urls urls;

  private final String channelName;

  private final String networkId;

  private final String slotProfile;

  private final String feedbackEmailAddress;

  private final String feedbackEmailSubject;

  /**
   * Lists are kept by reference exactly as passed, with no copy or wrapper, so a caller that later
   * changes a passed list also changes what splashSponsor(), update() and tvRatingPolicies()
   * return.
   */
  private final List<SplashSponsor> splashSponsor;

  private final AdProvider adProvider;

  private final List<Update> update;

  private final List<TvRatingPolicy> tvRatingPolicies;

  /**
   * May be null; unlike the fields above, it is stored without a check.
   */
  private final FeatureScreenSettings featureScreenSettings;

  private final CustomValues customValues;

  /**
   * Checks each required argument in parameter order and throws NullPointerException naming the
   * first null one. For example, a null channelName with baseServiceURL and urls present gives the
   * message "Null channelName", and the partly filled object is never returned.
   */
  $AutoValue_BrandConfig(
      String baseServiceURL,
      Urls urls,
      String channelName,
      String networkId,
      String slotProfile,
      String feedbackEmailAddress,
      String feedbackEmailSubject,
      List<SplashSponsor> splashSponsor,
      AdProvider adProvider,
      List<Update> update,
      List<TvRatingPolicy> tvRatingPolicies,
      @Nullable FeatureScreenSettings featureScreenSettings,
      @Nullable CustomValues customValues) {
    if (baseServiceURL == null) {
      throw new NullPointerException("Null baseServiceURL");
    }
    this.baseServiceURL = baseServiceURL;
    if (urls == null) {
      throw new NullPointerException("Null urls");
    }
    this.urls = urls;
    if (channelName == null) {
      throw new NullPointerException("Null channelName");
    }
    this.channelName = channelName;
    if (networkId == null) {
      throw new NullPointerException("Null networkId");
    }
    this.networkId = networkId;
    if (slotProfile == null) {
      throw new NullPointerException("Null slotProfile");
    }
    this.slotProfile = slotProfile;
    if (feedbackEmailAddress == null) {
      throw new NullPointerException("Null feedbackEmailAddress");
    }
    this.feedbackEmailAddress = feedbackEmailAddress;
    if (feedbackEmailSubject == null) {
      throw new NullPointerException("Null feedbackEmailSubject");
    }
    this.feedbackEmailSubject = feedbackEmailSubject;
    if (splashSponsor == null) {
      throw new NullPointerException("Null splashSponsor");
    }
    this.splashSponsor = splashSponsor;
    if (adProvider == null) {
      throw new NullPointerException("Null adProvider");
    }
    this.adProvider = adProvider;
    if (update == null) {
      throw new NullPointerException("Null update");
    }
    this.update = update;
    if (tvRatingPolicies == null) {
      throw new NullPointerException("Null tvRatingPolicies");
    }
    this.tvRatingPolicies = tvRatingPolicies;
    // The two optional values are stored as given, null included; equals and hashCode have
    // null-aware branches for exactly these two.
    this.featureScreenSettings = featureScreenSettings;
    this.customValues = customValues;
  }

  @NonNull
  @Override
  public String baseServiceURL() {
    return baseServiceURL;
  }

  @NonNull
  @Override
  public Urls urls() {
    return urls;
  }

  @NonNull
  @Override
  public String channelName() {
    return channelName;
  }

  @NonNull
  @Override
  public String networkId() {
    return networkId;
  }

  @NonNull
  @Override
  public String slotProfile() {
    return slotProfile;
  }

  @NonNull
  @Override
  public String feedbackEmailAddress() {
    return feedbackEmailAddress;
  }

  @NonNull
  @Override
  public String feedbackEmailSubject() {
    return feedbackEmailSubject;
  }

  @NonNull
  @Override
  public List<SplashSponsor> splashSponsor() {
    return splashSponsor;
  }

  @NonNull
  @Override
  public AdProvider adProvider() {
    return adProvider;
  }

  @NonNull
  @Override
  public List<Update> update() {
    return update;
  }

  @NonNull
  @Override
  public List<TvRatingPolicy> tvRatingPolicies() {
    return tvRatingPolicies;
  }

  @Nullable
  @Override
  public FeatureScreenSettings featureScreenSettings() {
    return featureScreenSettings;
  }

  @Nullable
  @Override
  public CustomValues customValues() {
    return customValues;
  }

  /**
   * String concatenation prints a null optional value as the text null; the fields appear in the
   * same order as the constructor parameters.
   */
  @Override
  public String toString() {
    return "BrandConfig{"
        + "baseServiceURL=" + baseServiceURL + ", "
        + "urls=" + urls + ", "
        + "channelName=" + channelName + ", "
        + "networkId=" + networkId + ", "
        + "slotProfile=" + slotProfile + ", "
        + "feedbackEmailAddress=" + feedbackEmailAddress + ", "
        + "feedbackEmailSubject=" + feedbackEmailSubject + ", "
        + "splashSponsor=" + splashSponsor + ", "
        + "adProvider=" + adProvider + ", "
        + "update=" + update + ", "
        + "tvRatingPolicies=" + tvRatingPolicies + ", "
        + "featureScreenSettings=" + featureScreenSettings + ", "
        + "customValues=" + customValues
        + "}";
  }

  /**
   * Accepts any BrandConfig, not only this class, and reads the other side through its accessors,
   * so an instance of another BrandConfig subclass holding the same values also compares equal
   * from this side. Required fields are dereferenced directly because the constructor guarantees
   * they are non-null. The two optional fields count as equal when both are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandConfig) {
      BrandConfig that = (BrandConfig) o;
      return (this.baseServiceURL.equals(that.baseServiceURL()))
           && (this.urls.equals(that.urls()))
           && (this.channelName.equals(that.channelName()))
           && (this.networkId.equals(that.networkId()))
           && (this.slotProfile.equals(that.slotProfile()))
           && (this.feedbackEmailAddress.equals(that.feedbackEmailAddress()))
           && (this.feedbackEmailSubject.equals(that.feedbackEmailSubject()))
           && (this.splashSponsor.equals(that.splashSponsor()))
           && (this.adProvider.equals(that.adProvider()))
           && (this.update.equals(that.update()))
           && (this.tvRatingPolicies.equals(that.tvRatingPolicies()))
           && ((this.featureScreenSettings == null) ? (that.featureScreenSettings() == null) : this.featureScreenSettings.equals(that.featureScreenSettings()))
           && ((this.customValues == null) ? (that.customValues() == null) : this.customValues.equals(that.customValues()));
    }
    return false;
  }

  /**
   * Folds every field in constructor order: h is multiplied by 1000003 and then XORed with the
   * field's hash, and int overflow wraps silently. Starting from h = 1, the first step gives
   * 1000003, and a baseServiceURL of "a" (hash 97) turns that into 999970. A null optional field
   * contributes 0, which matches equals treating two nulls as equal.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.baseServiceURL.hashCode();
    h *= 1000003;
    h ^= this.urls.hashCode();
    h *= 1000003;
    h ^= this.channelName.hashCode();
    h *= 1000003;
    h ^= this.networkId.hashCode();
    h *= 1000003;
    h ^= this.slotProfile.hashCode();
    h *= 1000003;
    h ^= this.feedbackEmailAddress.hashCode();
    h *= 1000003;
    h ^= this.feedbackEmailSubject.hashCode();
    h *= 1000003;
    h ^= this.splashSponsor.hashCode();
    h *= 1000003;
    h ^= this.adProvider.hashCode();
    h *= 1000003;
    h ^= this.update.hashCode();
    h *= 1000003;
    h ^= this.tvRatingPolicies.hashCode();
    h *= 1000003;
    h ^= (featureScreenSettings == null) ? 0 : this.featureScreenSettings.hashCode();
    h *= 1000003;
    h ^= (customValues == null) ? 0 : this.customValues.hashCode();
    return h;
  }

}
