/*
 * Holds a required deviceId and deviceType as an immutable request value. It rejects null for
 * either at construction and compares, hashes and prints by both strings.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

abstract class $AutoValue_RegisterRequest extends RegisterRequest {

  private final String deviceId;

  private final String deviceType;

  $AutoValue_RegisterRequest(
      String deviceId,
      String deviceType) {
    // A null deviceId fails before deviceType is checked, so the exception message names the first
    // null argument.
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    if (deviceType == null) {
      throw new NullPointerException("Null deviceType");
    }
    this.deviceType = deviceType;
  }

  @NonNull
  @Override
  public String deviceId() {
    return deviceId;
  }

  @NonNull
  @Override
  public String deviceType() {
    return deviceType;
  }

  @Override
  public String toString() {
    return "RegisterRequest{"
        + "deviceId=" + deviceId + ", "
        + "deviceType=" + deviceType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterRequest) {
      RegisterRequest that = (RegisterRequest) o;
      // String equality is case-sensitive, so device ids that differ only in case make different
      // requests.
      return (this.deviceId.equals(that.deviceId()))
           && (this.deviceType.equals(that.deviceType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= this.deviceType.hashCode();
    return h;
  }

}
