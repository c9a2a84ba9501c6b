/*
 * Pairs an int status with a required RegisterResult as an immutable value whose equality and hash
 * cover both fields.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

abstract class $AutoValue_RegisterResponse extends RegisterResponse {

  private final int status;

  private final RegisterResult result;

  $AutoValue_RegisterResponse(
      int status,
      RegisterResult result) {
    this.status = status;
    // A null result throws NullPointerException, so a response never exists without a
    // RegisterResult.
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
  public RegisterResult result() {
    return result;
  }

  @Override
  public String toString() {
    return "RegisterResponse{"
        + "status=" + status + ", "
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterResponse) {
      RegisterResponse that = (RegisterResponse) o;
      return (this.status == that.status())
           && (this.result.equals(that.result()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in status and then result's hash, multiplying by 1000003 before each XOR; equal status
    // and equal results give the same h.
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.result.hashCode();
    return h;
  }

}
