/*
 * Immutable value pairing a video id with its container id, a modification time in milliseconds
 * and a flag for manual removal, with instances coming from SubscriptionVideoMeta.create. Both ids
 * are checked for null on construction, and equals, hashCode and toString all use the four fields
 * in the same order.
 */
package com.syladex.awe.core.watchlist.model;

import android.support.annotation.NonNull;

final class AutoValue_SubscriptionVideoMeta extends SubscriptionVideoMeta {

  private final String containerId;

  private final String videoId;

  private final long modifiedAtMs;

  private final boolean isManuallyRemoved;

  AutoValue_SubscriptionVideoMeta(
      String containerId,
      String videoId,
      long modifiedAtMs,
      boolean isManuallyRemoved) {
    // Because these checks run first, equals and hashCode can dereference both ids directly. The
    // container id is checked first, so a call with both ids null reports containerId.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (videoId == null) {
      throw new NullPointerException("Null videoId");
    }
    this.videoId = videoId;
    this.modifiedAtMs = modifiedAtMs;
    this.isManuallyRemoved = isManuallyRemoved;
  }

  @NonNull
  @Override
  public String containerId() {
    return containerId;
  }

  @NonNull
  @Override
  public String videoId() {
    return videoId;
  }

  @Override
  public long modifiedAtMs() {
    return modifiedAtMs;
  }

  @Override
  public boolean isManuallyRemoved() {
    return isManuallyRemoved;
  }

  @Override
  public String toString() {
    return "SubscriptionVideoMeta{"
        + "containerId=" + containerId + ", "
        + "videoId=" + videoId + ", "
        + "modifiedAtMs=" + modifiedAtMs + ", "
        + "isManuallyRemoved=" + isManuallyRemoved
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SubscriptionVideoMeta by accessor values, so the same video id under two
    // different containers compares unequal.
    if (o instanceof SubscriptionVideoMeta) {
      SubscriptionVideoMeta that = (SubscriptionVideoMeta) o;
      return (this.containerId.equals(that.containerId()))
           && (this.videoId.equals(that.videoId()))
           && (this.modifiedAtMs == that.modifiedAtMs())
           && (this.isManuallyRemoved == that.isManuallyRemoved());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, so the order of the fields
    // affects the result.
    int h = 1;
    h *= 1000003;
    h ^= containerId.hashCode();
    h *= 1000003;
    h ^= videoId.hashCode();
    h *= 1000003;
    h ^= (modifiedAtMs >>> 32) ^ modifiedAtMs;
    h *= 1000003;
    h ^= isManuallyRemoved ? 1231 : 1237;
    return h;
  }

}
