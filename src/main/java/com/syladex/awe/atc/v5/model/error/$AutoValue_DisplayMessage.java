/*
 * Holds the two values of a DisplayMessage and gives it value semantics. The constructor rejects a
 * null body but accepts a null title. equals and hashCode compare both fields, and two null titles
 * count as equal.
 */
package com.syladex.awe.atc.v5.model.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_DisplayMessage extends DisplayMessage {

  private final String title;

  private final String body;

  $AutoValue_DisplayMessage(
      @Nullable String title,
      String body) {
    this.title = title;
    // The check runs before any assignment, so no instance can exist with a null body, which is
    // why equals and hashCode call body methods without a null guard.
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @NonNull
  @Override
  public String body() {
    return body;
  }

  @Override
  public String toString() {
    return "DisplayMessage{"
        + "title=" + title + ", "
        + "body=" + body
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayMessage) {
      DisplayMessage that = (DisplayMessage) o;
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && (this.body.equals(that.body()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= this.body.hashCode();
    return h;
  }

}
