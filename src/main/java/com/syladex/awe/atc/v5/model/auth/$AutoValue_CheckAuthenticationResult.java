/*
 * Holds three required values, mvpdId, userId and an expiry Instant, and rejects each with
 * NullPointerException when null. Instances are compared, hashed and printed by those values
 * alone. Because equals uses an instanceof check and the abstract accessors, any
 * CheckAuthenticationResult with the same three values compares equal.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import org.joda.time.Instant;

abstract class $AutoValue_CheckAuthenticationResult extends CheckAuthenticationResult {

  private final String mvpdId;

  private final String userId;

  private final Instant expires;

  $AutoValue_CheckAuthenticationResult(
      String mvpdId,
      String userId,
      Instant expires) {
    // Checks run in parameter order, so when several arguments are null the message names mvpdId
    // first.
    if (mvpdId == null) {
      throw new NullPointerException("Null mvpdId");
    }
    this.mvpdId = mvpdId;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (expires == null) {
      throw new NullPointerException("Null expires");
    }
    this.expires = expires;
  }

  @NonNull
  @Override
  public String mvpdId() {
    return mvpdId;
  }

  @NonNull
  @Override
  public String userId() {
    return userId;
  }

  @NonNull
  @Override
  public Instant expires() {
    return expires;
  }

  @Override
  public String toString() {
    return "CheckAuthenticationResult{"
        + "mvpdId=" + mvpdId + ", "
        + "userId=" + userId + ", "
        + "expires=" + expires
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckAuthenticationResult) {
      CheckAuthenticationResult that = (CheckAuthenticationResult) o;
      return (this.mvpdId.equals(that.mvpdId()))
           && (this.userId.equals(that.userId()))
           && (this.expires.equals(that.expires()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, in the same order
    // equals compares them, so equal objects get equal hashes; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.mvpdId.hashCode();
    h *= 1000003;
    h ^= this.userId.hashCode();
    h *= 1000003;
    h ^= this.expires.hashCode();
    return h;
  }

}
