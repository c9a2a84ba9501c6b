/*
 * Holds an immutable pair of an int status and a non-null CheckAuthenticationResult. toString,
 * equals and hashCode are based on exactly those two fields, and the concrete subclass adds the
 * Gson adapter that builds instances.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

abstract class $AutoValue_CheckAuthenticationResponse extends CheckAuthenticationResponse {

  private final int status;

  private final CheckAuthenticationResult result;

  $AutoValue_CheckAuthenticationResponse(
      int status,
      CheckAuthenticationResult result) {
    this.status = status;
    // result is required: a null throws NullPointerException at construction, so result() and
    // equals/hashCode can use it without checks.
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
  }

  @Override
  public int status() {
    return status;
  }

  @NonNull
  @Override
  public CheckAuthenticationResult result() {
    return result;
  }

  @Override
  public String toString() {
    return "CheckAuthenticationResponse{"
        + "status=" + status + ", "
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckAuthenticationResponse) {
      CheckAuthenticationResponse that = (CheckAuthenticationResponse) o;
      return (this.status == that.status())
           && (this.result.equals(that.result()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Folds status and then result into h; for example, status 0 makes the first XOR leave h at
    // 1000003 before the second multiply.
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.result.hashCode();
    return h;
  }

}
