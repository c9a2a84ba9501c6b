/*
 * Concrete AuthorizationException holding source, causeCode and causeMessage, reached through its
 * nested Builder. The builder null-checks each setter, and build() verifies that every field was
 * set before calling the private constructor.
 */
package com.syladex.awe.core.auth.authorization;

import android.support.annotation.NonNull;

final class AutoValue_AuthorizationException extends AuthorizationException {

  private final Source source;
  private final String causeCode;
  private final String causeMessage;

  /**
   * This constructor does no checks of its own; non-null values depend on the Builder's setters
   * and the checks in build().
   */
  private AutoValue_AuthorizationException(
      Source source,
      @NonNull String causeCode,
      @NonNull String causeMessage) {
    this.source = source;
    this.causeCode = causeCode;
    this.causeMessage = causeMessage;
  }

  @NonNull
  @Override
  public Source source() {
    return source;
  }

  @NonNull
  @Override
  public String causeCode() {
    return causeCode;
  }

  @NonNull
  @Override
  public String causeMessage() {
    return causeMessage;
  }

  @Override
  public String toString() {
    return "AuthorizationException{"
         + "source=" + source + ", "
         + "causeCode=" + causeCode + ", "
         + "causeMessage=" + causeMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any AuthorizationException with the same source, causeCode and causeMessage; the
    // exception message, cause and stack trace are not compared.
    if (o instanceof AuthorizationException) {
      AuthorizationException that = (AuthorizationException) o;
      return (this.source.equals(that.source()))
           && (this.causeCode.equals(that.causeCode()))
           && (this.causeMessage.equals(that.causeMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals: start at 1, then multiply by 1000003 and XOR in each field's
    // hash in turn, with int overflow wrapping silently.
    int h = 1;
    h *= 1000003;
    h ^= this.source.hashCode();
    h *= 1000003;
    h ^= this.causeCode.hashCode();
    h *= 1000003;
    h ^= this.causeMessage.hashCode();
    return h;
  }

  /**
   * Mutable builder whose fields stay null until set; each setter throws NullPointerException on
   * null and returns this for chaining.
   */
  static final class Builder extends AuthorizationException.Builder {
    private Source source;
    private String causeCode;
    private String causeMessage;
    Builder() {
    }
    @Override
    public AuthorizationException.Builder source(Source source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }
    @Override
    public AuthorizationException.Builder causeCode(String causeCode) {
      if (causeCode == null) {
        throw new NullPointerException("Null causeCode");
      }
      this.causeCode = causeCode;
      return this;
    }
    @Override
    public AuthorizationException.Builder causeMessage(String causeMessage) {
      if (causeMessage == null) {
        throw new NullPointerException("Null causeMessage");
      }
      this.causeMessage = causeMessage;
      return this;
    }
    @Override
    public AuthorizationException build() {
      // Collects the names of all unset fields so that one error lists every one of them. For
      // example, builder().build() without a source throws IllegalStateException with the message
      // Missing required properties: source.
      String missing = "";
      if (this.source == null) {
        missing += " source";
      }
      if (this.causeCode == null) {
        missing += " causeCode";
      }
      if (this.causeMessage == null) {
        missing += " causeMessage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AuthorizationException(
          this.source,
          this.causeCode,
          this.causeMessage);
    }
  }

}
