/*
 * Holds the status, error message and optional display message of an ErrorResponse and compares
 * them by value. The constructor throws NullPointerException on a null errorMessage, so equals and
 * hashCode dereference it directly. displayMessage may be null and is guarded in both.
 */
package com.syladex.awe.atc.v5.model.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_ErrorResponse extends ErrorResponse {

  private final int status;

  private final String errorMessage;

  private final DisplayMessage displayMessage;

  $AutoValue_ErrorResponse(
      int status,
      String errorMessage,
      @Nullable DisplayMessage displayMessage) {
    this.status = status;
    if (errorMessage == null) {
      throw new NullPointerException("Null errorMessage");
    }
    this.errorMessage = errorMessage;
    this.displayMessage = displayMessage;
  }

  @Override
  public int status() {
    return status;
  }

  @NonNull
  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Nullable
  @Override
  public DisplayMessage displayMessage() {
    return displayMessage;
  }

  @Override
  public String toString() {
    return "ErrorResponse{"
        + "status=" + status + ", "
        + "errorMessage=" + errorMessage + ", "
        + "displayMessage=" + displayMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ErrorResponse) {
      ErrorResponse that = (ErrorResponse) o;
      // Any ErrorResponse can be equal, not just this class, because the comparison goes through
      // the other object's accessors; a null displayMessage matches only another null.
      return (this.status == that.status())
           && (this.errorMessage.equals(that.errorMessage()))
           && ((this.displayMessage == null) ? (that.displayMessage() == null) : this.displayMessage.equals(that.displayMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; status contributes
    // its raw int value and a null displayMessage contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.errorMessage.hashCode();
    h *= 1000003;
    h ^= (displayMessage == null) ? 0 : this.displayMessage.hashCode();
    return h;
  }

}
