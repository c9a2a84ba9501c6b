/*
 * Concrete value class behind AuthenticationError.create that stores reason and causeCode and
 * rejects null for either. Equality, hashing and text are built from those two fields only.
 */
package com.syladex.awe.core.auth.authentication;

import android.support.annotation.NonNull;

final class AutoValue_AuthenticationError extends AuthenticationError {

  private final AuthenticationError.Reason reason;
  private final String causeCode;

  AutoValue_AuthenticationError(
      @NonNull final AuthenticationError.Reason reason,
      @NonNull final String causeCode) {
    // Reason is checked before causeCode, so when both are null the message names reason.
    if (reason == null) {
      throw new NullPointerException("Null reason");
    }
    this.reason = reason;
    if (causeCode == null) {
      throw new NullPointerException("Null causeCode");
    }
    this.causeCode = causeCode;
  }

  @NonNull
  @Override
  public AuthenticationError.Reason reason() {
    return reason;
  }

  @NonNull
  @Override
  public String causeCode() {
    return causeCode;
  }

  @Override
  public String toString() {
    return "AuthenticationError{reason=" + reason + ", causeCode=" + causeCode + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AuthenticationError subtype with a matching reason and causeCode counts as equal.
    if (o instanceof AuthenticationError) {
      AuthenticationError that = (AuthenticationError) o;
      return (this.reason.equals(that.reason()))
           && (this.causeCode.equals(that.causeCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
    // Products wrap on int overflow; for example, 1000003 times 1000003 already exceeds the int
    // range.
    int h = 1;
    h *= 1000003;
    h ^= this.reason.hashCode();
    h *= 1000003;
    h ^= this.causeCode.hashCode();
    return h;
  }

}
