/*
 * Holds the URL, requestor id and signed requestor id of one server as an immutable value in which
 * every field may be null. Its JSON keys are the lowercase requestorid and signedrequestorid, as
 * named on the accessors here and used by the Gson adapter in the subclass.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AdobepassServerConfig extends AdobepassServerConfig {
  private final String url;

  private final String requestorId;

  private final String signedRequestorId;

  $AutoValue_AdobepassServerConfig(
      @Nullable String url,
      @Nullable String requestorId,
      @Nullable String signedRequestorId) {
    this.url = url;
    this.requestorId = requestorId;
    this.signedRequestorId = signedRequestorId;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  /**
   * The generated Gson adapter writes and matches these key names as its own literals. Renaming a
   * key means changing both the annotations and the adapter.
   */
  @SerializedName("requestorid")
  @Nullable
  @Override
  public String requestorId() {
    return requestorId;
  }

  @SerializedName("signedrequestorid")
  @Nullable
  @Override
  public String signedRequestorId() {
    return signedRequestorId;
  }

  @Override
  public String toString() {
    return "AdobepassServerConfig{"
        + "url=" + url + ", "
        + "requestorId=" + requestorId + ", "
        + "signedRequestorId=" + signedRequestorId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdobepassServerConfig) {
      AdobepassServerConfig that = (AdobepassServerConfig) o;
      // Each field is compared with a null check. Two configs match when every field is either
      // null on both sides or an equal string.
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.requestorId == null) ? (that.requestorId() == null) : this.requestorId.equals(that.requestorId()))
           && ((this.signedRequestorId == null) ? (that.signedRequestorId() == null) : this.signedRequestorId.equals(that.signedRequestorId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : this.url.hashCode();
    h$ *= 1000003;
    h$ ^= (requestorId == null) ? 0 : this.requestorId.hashCode();
    h$ *= 1000003;
    h$ ^= (signedRequestorId == null) ? 0 : this.signedRequestorId.hashCode();
    return h$;
  }

}
