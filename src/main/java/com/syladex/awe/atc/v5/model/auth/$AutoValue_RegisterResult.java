/*
 * Holds a registration code, a registration URL and an expiry Instant, all required, as an
 * immutable value. The constructor rejects any null with a NullPointerException naming the field,
 * which lets toString, equals and hashCode use the fields without null checks.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import org.joda.time.Instant;

abstract class $AutoValue_RegisterResult extends RegisterResult {

  private final String registrationCode;

  private final String registrationUrl;

  private final Instant expires;

  $AutoValue_RegisterResult(
      String registrationCode,
      String registrationUrl,
      Instant expires) {
    // Fields are checked and assigned one at a time in parameter order; a failure leaves no
    // object, since the exception escapes the constructor.
    if (registrationCode == null) {
      throw new NullPointerException("Null registrationCode");
    }
    this.registrationCode = registrationCode;
    if (registrationUrl == null) {
      throw new NullPointerException("Null registrationUrl");
    }
    this.registrationUrl = registrationUrl;
    if (expires == null) {
      throw new NullPointerException("Null expires");
    }
    this.expires = expires;
  }

  @NonNull
  @Override
  public String registrationCode() {
    return registrationCode;
  }

  @NonNull
  @Override
  public String registrationUrl() {
    return registrationUrl;
  }

  @NonNull
  @Override
  public Instant expires() {
    return expires;
  }

  @Override
  public String toString() {
    return "RegisterResult{"
        + "registrationCode=" + registrationCode + ", "
        + "registrationUrl=" + registrationUrl + ", "
        + "expires=" + expires
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterResult) {
      RegisterResult that = (RegisterResult) o;
      // All three fields must match; two results with the same code but a different expiry are
      // unequal.
      return (this.registrationCode.equals(that.registrationCode()))
           && (this.registrationUrl.equals(that.registrationUrl()))
           && (this.expires.equals(that.expires()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The field order here matches equals; reordering would stay consistent with equals but would
    // change every hash value.
    int h = 1;
    h *= 1000003;
    h ^= this.registrationCode.hashCode();
    h *= 1000003;
    h ^= this.registrationUrl.hashCode();
    h *= 1000003;
    h ^= this.expires.hashCode();
    return h;
  }

}
