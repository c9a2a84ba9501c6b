/*
 * Stores a requester's name and email as an immutable non-null pair, with equality and hashing
 * over both fields and a toString that prints both values, email included; AutoValue_Requester's
 * Gson adapter creates instances through this constructor.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

abstract class $AutoValue_Requester extends Requester {

  private final String name;
  private final String email;

  $AutoValue_Requester(String name, String email) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }

  @NonNull
  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "Requester{"
        + "name=" + name + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Requester subclass qualifies and is compared through its accessors, so two instances
    // with the same name and email are equal whatever their concrete class.
    if (o instanceof Requester) {
      Requester that = (Requester) o;
      return (this.name.equals(that.name()))
           && (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    return h;
  }

}
