/*
 * Immutable pair of a Video and whether it is authenticated, with value-based equality and
 * hashing.
 */
package com.torlator.awe.auth;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;

final class AutoValue_VideoRequestHandlerActivity_VideoAuthenticationState extends VideoRequestHandlerActivity.VideoAuthenticationState {

  private final Video video;
  private final boolean isAuthenticated;

  /**
   * Only video is checked for null; the boolean flag cannot be null.
   */
  AutoValue_VideoRequestHandlerActivity_VideoAuthenticationState(
      Video video,
      boolean isAuthenticated) {
    if (video == null) {
      throw new NullPointerException("Null video");
    }
    this.video = video;
    this.isAuthenticated = isAuthenticated;
  }

  @Override
  public Video video() {
    return video;
  }

  @Override
  public boolean isAuthenticated() {
    return isAuthenticated;
  }

  @Override
  public String toString() {
    return "VideoAuthenticationState{"
        + "video=" + video + ", "
        + "isAuthenticated=" + isAuthenticated
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoRequestHandlerActivity.VideoAuthenticationState) {
      VideoRequestHandlerActivity.VideoAuthenticationState that = (VideoRequestHandlerActivity.VideoAuthenticationState) o;
      // Equality needs an equal video and the same flag, both read through the other object's
      // accessors.
      return (this.video.equals(that.video()))
           && (this.isAuthenticated == that.isAuthenticated());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= video.hashCode();
    h *= 1000003;
    // The flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h ^= isAuthenticated ? 1231 : 1237;
    return h;
  }

}
