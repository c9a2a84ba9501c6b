/*
 * Holds seven optional URL strings. No field is required, so an instance with every link null is
 * valid. equals and hashCode treat null as a value of its own, and toString prints it as null.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.Nullable;

abstract class $AutoValue_Urls extends Urls {

  private final String faqURL;

  private final String privacyURL;

  private final String termsURL;

  private final String trialAboutSectionURL;

  private final String bottleRocketAboutURL;

  private final String aboutURL;

  private final String trialURL;

  $AutoValue_Urls(
      @Nullable String faqURL,
      @Nullable String privacyURL,
      @Nullable String termsURL,
      @Nullable String trialAboutSectionURL,
      @Nullable String bottleRocketAboutURL,
      @Nullable String aboutURL,
      @Nullable String trialURL) {
    // There are no null checks, since every parameter is nullable; empty strings are stored as
    // given too.
    this.faqURL = faqURL;
    this.privacyURL = privacyURL;
    this.termsURL = termsURL;
    this.trialAboutSectionURL = trialAboutSectionURL;
    this.bottleRocketAboutURL = bottleRocketAboutURL;
    this.aboutURL = aboutURL;
    this.trialURL = trialURL;
  }

  @Nullable
  @Override
  public String faqURL() {
    return faqURL;
  }

  @Nullable
  @Override
  public String privacyURL() {
    return privacyURL;
  }

  @Nullable
  @Override
  public String termsURL() {
    return termsURL;
  }

  @Nullable
  @Override
  public String trialAboutSectionURL() {
    return trialAboutSectionURL;
  }

  @Nullable
  @Override
  public String bottleRocketAboutURL() {
    return bottleRocketAboutURL;
  }

  @Nullable
  @Override
  public String aboutURL() {
    return aboutURL;
  }

  @Nullable
  @Override
  public String trialURL() {
    return trialURL;
  }

  @Override
  public String toString() {
    // Lists all seven links in declaration order and prints missing ones as null.
    return "Urls{"
        + "faqURL=" + faqURL + ", "
        + "privacyURL=" + privacyURL + ", "
        + "termsURL=" + termsURL + ", "
        + "trialAboutSectionURL=" + trialAboutSectionURL + ", "
        + "bottleRocketAboutURL=" + bottleRocketAboutURL + ", "
        + "aboutURL=" + aboutURL + ", "
        + "trialURL=" + trialURL
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Urls implementation and reads its values through its accessors.
    if (o instanceof Urls) {
      Urls that = (Urls) o;
      // Each field uses the same null-safe test: both null counts as equal, one null and one
      // present is unequal, and otherwise String.equals decides, so an empty string never equals
      // null.
      return ((this.faqURL == null) ? (that.faqURL() == null) : this.faqURL.equals(that.faqURL()))
           && ((this.privacyURL == null) ? (that.privacyURL() == null) : this.privacyURL.equals(that.privacyURL()))
           && ((this.termsURL == null) ? (that.termsURL() == null) : this.termsURL.equals(that.termsURL()))
           && ((this.trialAboutSectionURL == null) ? (that.trialAboutSectionURL() == null) : this.trialAboutSectionURL.equals(that.trialAboutSectionURL()))
           && ((this.bottleRocketAboutURL == null) ? (that.bottleRocketAboutURL() == null) : this.bottleRocketAboutURL.equals(that.bottleRocketAboutURL()))
           && ((this.aboutURL == null) ? (that.aboutURL() == null) : this.aboutURL.equals(that.aboutURL()))
           && ((this.trialURL == null) ? (that.trialURL() == null) : this.trialURL.equals(that.trialURL()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null link contributes 0 after its multiply step, so two all-null instances always hash
    // alike, matching their equality. Because each multiply by 1000003 shifts the earlier
    // contributions, which link holds a given text affects the result.
    int h = 1;
    h *= 1000003;
    h ^= (faqURL == null) ? 0 : this.faqURL.hashCode();
    h *= 1000003;
    h ^= (privacyURL == null) ? 0 : this.privacyURL.hashCode();
    h *= 1000003;
    h ^= (termsURL == null) ? 0 : this.termsURL.hashCode();
    h *= 1000003;
    h ^= (trialAboutSectionURL == null) ? 0 : this.trialAboutSectionURL.hashCode();
    h *= 1000003;
    h ^= (bottleRocketAboutURL == null) ? 0 : this.bottleRocketAboutURL.hashCode();
    h *= 1000003;
    h ^= (aboutURL == null) ? 0 : this.aboutURL.hashCode();
    h *= 1000003;
    h ^= (trialURL == null) ? 0 : this.trialURL.hashCode();
    return h;
  }

}
