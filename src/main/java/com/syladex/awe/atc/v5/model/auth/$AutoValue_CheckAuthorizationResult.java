/*
 * Holds a required url, an optional token and a required expiry Instant as an immutable value.
 * Only token may be null, so equals and hashCode branch on it while treating url and expires as
 * always present.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.joda.time.Instant;

abstract class $AutoValue_CheckAuthorizationResult extends CheckAuthorizationResult {

  private final String url;

  private final String token;

  private final Instant expires;

  $AutoValue_CheckAuthorizationResult(
      String url,
      @Nullable String token,
      Instant expires) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    // token is stored without a check; null is an allowed value for this field.
    this.token = token;
    if (expires == null) {
      throw new NullPointerException("Null expires");
    }
    this.expires = expires;
  }

  @NonNull
  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String token() {
    return token;
  }

  @NonNull
  @Override
  public Instant expires() {
    return expires;
  }

  @Override
  public String toString() {
    return "CheckAuthorizationResult{"
        + "url=" + url + ", "
        + "token=" + token + ", "
        + "expires=" + expires
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckAuthorizationResult) {
      CheckAuthorizationResult that = (CheckAuthorizationResult) o;
      return (this.url.equals(that.url()))
           && ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
           && (this.expires.equals(that.expires()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    // A null token contributes 0, matching the rule in equals that a null token equals only
    // another null token, so equal objects still hash alike.
    h ^= (token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= this.expires.hashCode();
    return h;
  }

}
