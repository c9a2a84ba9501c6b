/*
 * Immutable value holding a container id, a modification time in milliseconds and a favored flag,
 * created through SubscriptionContainerMeta.create. Equality and hashing cover all three fields,
 * so two instances with the same values behave as the same key in maps and sets.
 */
package com.syladex.awe.core.watchlist.model;

import android.support.annotation.NonNull;

final class AutoValue_SubscriptionContainerMeta extends SubscriptionContainerMeta {

  private final String containerId;

  private final long modifiedAtMs;

  private final boolean isContainerFavored;

  AutoValue_SubscriptionContainerMeta(
      String containerId,
      long modifiedAtMs,
      boolean isContainerFavored) {
    // Rejecting a null id here lets equals and hashCode call methods on containerId without their
    // own checks.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    this.modifiedAtMs = modifiedAtMs;
    this.isContainerFavored = isContainerFavored;
  }

  @NonNull
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public long modifiedAtMs() {
    return modifiedAtMs;
  }

  @Override
  public boolean isContainerFavored() {
    return isContainerFavored;
  }

  @Override
  public String toString() {
    return "SubscriptionContainerMeta{"
        + "containerId=" + containerId + ", "
        + "modifiedAtMs=" + modifiedAtMs + ", "
        + "isContainerFavored=" + isContainerFavored
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any SubscriptionContainerMeta with equal fields matches,
    // not only this class.
    if (o instanceof SubscriptionContainerMeta) {
      SubscriptionContainerMeta that = (SubscriptionContainerMeta) o;
      return (this.containerId.equals(that.containerId()))
           && (this.modifiedAtMs == that.modifiedAtMs())
           && (this.isContainerFavored == that.isContainerFavored());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= containerId.hashCode();
    h *= 1000003;
    // Folds the long into an int by XOR of its upper and lower halves. For example, 0x100000001
    // gives 1 ^ 0x100000001 = 0x100000000, which narrows to 0 and so leaves h unchanged.
    h ^= (modifiedAtMs >>> 32) ^ modifiedAtMs;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= isContainerFavored ? 1231 : 1237;
    return h;
  }

}
