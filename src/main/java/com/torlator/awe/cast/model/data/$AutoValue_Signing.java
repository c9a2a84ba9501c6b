/*
 * Holds the signing details for an asset: a required asset id, an optional signed URL, and whether
 * senders are authorized. Because the constructor rejects a null asset id, equals and hashCode can
 * dereference it directly while still treating signedUrl as possibly null.
 */
package com.torlator.awe.cast.model.data;

import android.support.annotation.Nullable;

abstract class $AutoValue_Signing extends Signing {

  private final String assetId;
  private final String signedUrl;
  private final boolean sendersAuthorized;

  $AutoValue_Signing(
      String assetId,
      @Nullable String signedUrl,
      boolean sendersAuthorized) {
    // Throws NullPointerException at once, so no instance can exist without an asset id.
    if (assetId == null) {
      throw new NullPointerException("Null assetId");
    }
    this.assetId = assetId;
    this.signedUrl = signedUrl;
    this.sendersAuthorized = sendersAuthorized;
  }

  @Override
  public String assetId() {
    return assetId;
  }

  @Nullable
  @Override
  public String signedUrl() {
    return signedUrl;
  }

  @Override
  public boolean sendersAuthorized() {
    return sendersAuthorized;
  }

  @Override
  public String toString() {
    return "Signing{"
        + "assetId=" + assetId + ", "
        + "signedUrl=" + signedUrl + ", "
        + "sendersAuthorized=" + sendersAuthorized
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Signing) {
      Signing that = (Signing) o;
      // assetId is compared directly because it is never null, while signedUrl needs a null-safe
      // check.
      return (this.assetId.equals(that.assetId()))
          && ((this.signedUrl == null) ? (that.signedUrl() == null) : this.signedUrl.equals(that.signedUrl()))
          && (this.sendersAuthorized == that.sendersAuthorized());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are combined in declaration order, so reordering these steps changes every hash; a
    // null signedUrl contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= assetId.hashCode();
    h *= 1000003;
    h ^= (signedUrl == null) ? 0 : signedUrl.hashCode();
    h *= 1000003;
    h ^= sendersAuthorized ? 1231 : 1237;
    return h;
  }
}
