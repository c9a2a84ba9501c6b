/*
 * Holds three screen settings, a required play-action string and two flags, with equals and
 * hashCode based on the values of those three fields.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;

abstract class $AutoValue_FeatureScreenSettings extends FeatureScreenSettings {

  private final String playAction;

  private final boolean enableCTAs;

  private final boolean enableFeatureTitles;

  $AutoValue_FeatureScreenSettings(
      String playAction,
      boolean enableCTAs,
      boolean enableFeatureTitles) {
    // Only playAction needs a check because the two flags are primitives; a null play action
    // throws NullPointerException naming it.
    if (playAction == null) {
      throw new NullPointerException("Null playAction");
    }
    this.playAction = playAction;
    this.enableCTAs = enableCTAs;
    this.enableFeatureTitles = enableFeatureTitles;
  }

  @NonNull
  @Override
  public String playAction() {
    return playAction;
  }

  @Override
  public boolean enableCTAs() {
    return enableCTAs;
  }

  @Override
  public boolean enableFeatureTitles() {
    return enableFeatureTitles;
  }

  @Override
  public String toString() {
    return "FeatureScreenSettings{"
        + "playAction=" + playAction + ", "
        + "enableCTAs=" + enableCTAs + ", "
        + "enableFeatureTitles=" + enableFeatureTitles
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FeatureScreenSettings matches, and its values are read through its accessors.
    if (o instanceof FeatureScreenSettings) {
      FeatureScreenSettings that = (FeatureScreenSettings) o;
      return (this.playAction.equals(that.playAction()))
           && (this.enableCTAs == that.enableCTAs())
           && (this.enableFeatureTitles == that.enableFeatureTitles());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.playAction.hashCode();
    h *= 1000003;
    // Booleans hash to 1231 for true and 1237 for false, matching Boolean.hashCode; with
    // enableCTAs true, the value after the play-action step is multiplied by 1000003 and XORed
    // with 1231.
    h ^= this.enableCTAs ? 1231 : 1237;
    h *= 1000003;
    h ^= this.enableFeatureTitles ? 1231 : 1237;
    return h;
  }

}
