/*
 * Concrete value class behind AuthErrorDialogMessage: it stores both strings, throws
 * NullPointerException if either is null, and bases equality and hashing on both fields.
 */
package com.syladex.awe.core.auth.error;

import android.support.annotation.NonNull;

final class AutoValue_AuthErrorDialogMessage extends AuthErrorDialogMessage {

  private final String title;
  private final String body;

  AutoValue_AuthErrorDialogMessage(
      String title,
      String body) {
    // The checks run field by field, so a null title fails before body is looked at.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
  }

  @Override
  @NonNull
  public String title() {
    return title;
  }

  @Override
  @NonNull
  public String body() {
    return body;
  }

  @Override
  public String toString() {
    return "AuthErrorDialogMessage{"
        + "title=" + title + ", "
        + "body=" + body
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any AuthErrorDialogMessage, so another subclass with equal
    // title and body counts as equal.
    if (o instanceof AuthErrorDialogMessage) {
      AuthErrorDialogMessage that = (AuthErrorDialogMessage) o;
      return (this.title.equals(that.title()))
           && (this.body.equals(that.body()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two hashes with the multiplier 1000003, so field order matters and swapping title
    // and body usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.body.hashCode();
    return h;
  }

}
