/*
 * Immutable value that pairs a Video with the URL to play it, and is built through
 * SignedVideoContainer.create. The constructor rejects a null for either field with a
 * NullPointerException. Equality and hashing compare both fields by value.
 */
package com.torlator.awe.cast.channel.responder;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;

final class AutoValue_DefaultAutoPlayChannelResponder_SignedVideoContainer extends DefaultAutoPlayChannelResponder.SignedVideoContainer {

  private final Video video;
  private final String signedUrl;

  AutoValue_DefaultAutoPlayChannelResponder_SignedVideoContainer(
      Video video,
      String signedUrl) {
    if (video == null) {
      throw new NullPointerException("Null video");
    }
    this.video = video;
    if (signedUrl == null) {
      throw new NullPointerException("Null signedUrl");
    }
    this.signedUrl = signedUrl;
  }

  @Override
  public Video video() {
    return video;
  }

  @Override
  public String signedUrl() {
    return signedUrl;
  }

  @Override
  public String toString() {
    return "SignedVideoContainer{"
        + "video=" + video + ", "
        + "signedUrl=" + signedUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SignedVideoContainer implementation can match, because the other side is read through
    // its accessors rather than its fields.
    if (o instanceof DefaultAutoPlayChannelResponder.SignedVideoContainer) {
      DefaultAutoPlayChannelResponder.SignedVideoContainer that = (DefaultAutoPlayChannelResponder.SignedVideoContainer) o;
      return (this.video.equals(that.video()))
           && (this.signedUrl.equals(that.signedUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The hash folds in each field's hash after a multiply by 1000003, so the order of the fields
    // affects the result.
    h *= 1000003;
    h ^= this.video.hashCode();
    h *= 1000003;
    h ^= this.signedUrl.hashCode();
    return h;
  }

}
