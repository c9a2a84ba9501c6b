/*
 * Holds one platform's update rule: a platform string, a map of store entries, a minimum version
 * and a notification version, all required. The versions are plain strings that nothing here
 * parses or compares.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;

import java.util.Map;

abstract class $AutoValue_Update extends Update {

  private final String forPlatform;

  /**
   * Stored by reference. Map equality ignores entry order, so maps with the same entries in a
   * different iteration order still make equal updates.
   */
  private final Map<String, String> store;

  private final String minVer;

  private final String notificationVer;

  $AutoValue_Update(
      String forPlatform,
      Map<String, String> store,
      String minVer,
      String notificationVer) {
    // Every argument is checked in parameter order, so a null platform is reported before a null
    // store.
    if (forPlatform == null) {
      throw new NullPointerException("Null forPlatform");
    }
    this.forPlatform = forPlatform;
    if (store == null) {
      throw new NullPointerException("Null store");
    }
    this.store = store;
    if (minVer == null) {
      throw new NullPointerException("Null minVer");
    }
    this.minVer = minVer;
    if (notificationVer == null) {
      throw new NullPointerException("Null notificationVer");
    }
    this.notificationVer = notificationVer;
  }

  @NonNull
  @Override
  public String forPlatform() {
    return forPlatform;
  }

  @NonNull
  @Override
  public Map<String, String> store() {
    return store;
  }

  @NonNull
  @Override
  public String minVer() {
    return minVer;
  }

  @NonNull
  @Override
  public String notificationVer() {
    return notificationVer;
  }

  @Override
  public String toString() {
    return "Update{"
        + "forPlatform=" + forPlatform + ", "
        + "store=" + store + ", "
        + "minVer=" + minVer + ", "
        + "notificationVer=" + notificationVer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Update implementation and reads its values through its accessors.
    if (o instanceof Update) {
      Update that = (Update) o;
      return (this.forPlatform.equals(that.forPlatform()))
           && (this.store.equals(that.store()))
           && (this.minVer.equals(that.minVer()))
           && (this.notificationVer.equals(that.notificationVer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.forPlatform.hashCode();
    h *= 1000003;
    // A map's hashCode is the sum of its entry hashes, so it also ignores entry order and stays
    // consistent with the map equality above.
    h ^= this.store.hashCode();
    h *= 1000003;
    h ^= this.minVer.hashCode();
    h *= 1000003;
    h ^= this.notificationVer.hashCode();
    return h;
  }

}
