/*
 * Keeps the name, email and description of a ZendeskFeedback as three required strings and gives
 * the type value semantics over all three fields; AutoValue_ZendeskFeedback's adapter constructs
 * it from JSON.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

abstract class $AutoValue_ZendeskFeedback extends ZendeskFeedback {

  private final String name;
  private final String email;
  private final String description;

  /**
   * Nulls are rejected one field at a time, in the order name, email, description; an empty string
   * is accepted.
   */
  $AutoValue_ZendeskFeedback(String name, String email, String description) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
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

  @NonNull
  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "ZendeskFeedback{"
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ZendeskFeedback) {
      ZendeskFeedback that = (ZendeskFeedback) o;
      return (this.name.equals(that.name()))
           && (this.email.equals(that.email()))
           && (this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each step multiplies by 1000003 in wrapping int arithmetic and XORs in the
    // next field's hash; for a name "a" (hash 97), h is 1000003 ^ 97 = 999970 before the email
    // step.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    return h;
  }

}
