/*
 * Immutable AdobePassError value holding a title, a body and a flag. The constructor rejects a
 * null title or body, which is what lets both accessors be @NonNull. equals and hashCode cover the
 * same three fields, so equal errors always hash alike.
 */
package com.syladex.awe.atc.v5.model.mvpd;

import android.support.annotation.NonNull;

@SuppressWarnings("deprecation")
abstract class $AutoValue_AdobePassError extends AdobePassError {

  private final String title;
  private final String body;
  private final boolean useAdobeDesc;

  $AutoValue_AdobePassError(
      String title,
      String body,
      boolean useAdobeDesc) {
    // Checks run before each assignment, so a JSON object missing "title" (with no default) fails
    // here with "Null title" instead of yielding a half-built error.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    this.useAdobeDesc = useAdobeDesc;
  }

  @NonNull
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
  public boolean useAdobeDesc() {
    return useAdobeDesc;
  }

  @Override
  public String toString() {
    return "AdobePassError{"
        + "title=" + title + ", "
        + "body=" + body + ", "
        + "useAdobeDesc=" + useAdobeDesc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any AdobePassError implementation with the same three
    // values counts as equal.
    if (o instanceof AdobePassError) {
      AdobePassError that = (AdobePassError) o;
      return (this.title.equals(that.title()))
           && (this.body.equals(that.body()))
           && (this.useAdobeDesc == that.useAdobeDesc());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash; if title.hashCode() were 5, the
    // first fold gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= body.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= useAdobeDesc ? 1231 : 1237;
    return h;
  }

}
