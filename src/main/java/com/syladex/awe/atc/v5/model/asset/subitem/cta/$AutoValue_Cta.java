/*
 * Holds an immutable labelled call to action: a non-null title paired with a non-null Action. The
 * constructor enforces both, so equals, hashCode and toString read the fields without null checks.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import android.support.annotation.NonNull;

abstract class $AutoValue_Cta extends Cta {

  private final String title;
  private final Action action;

  $AutoValue_Cta(
      String title,
      Action action) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
  }

  @NonNull
  @Override
  public String title() {
    return title;
  }

  @NonNull
  @Override
  public Action action() {
    return action;
  }

  @Override
  public String toString() {
    return "Cta{"
        + "title=" + title + ", "
        + "action=" + action
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Cta and reads the other side through its accessors.
    if (o instanceof Cta) {
      Cta that = (Cta) o;
      return (this.title.equals(that.title()))
           && (this.action.equals(that.action()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in turn by multiplying by 1000003 and then XORing in each field's hash, so
    // swapping title and action values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= action.hashCode();
    return h;
  }

}
