/*
 * Immutable pairing of a container with a list of videos; both must be non-null, and toString,
 * equals and hashCode are built from the two parts.
 */
package com.syladex.awe.core.watchlist.aggregated;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import java.util.List;

final class AutoValue_SubscribedContainer extends SubscribedContainer {

  private final BaseContainer container;

  private final List<Video> videos;

  AutoValue_SubscribedContainer(
      @NonNull BaseContainer container,
      @NonNull List<Video> videos) {
    if (container == null) {
      throw new NullPointerException("Null container");
    }
    this.container = container;
    if (videos == null) {
      throw new NullPointerException("Null videos");
    }
    // The list reference is kept as passed, not copied, so later changes to that list show through
    // videos(), equals and hashCode.
    this.videos = videos;
  }

  @NonNull
  @Override public BaseContainer container() {
    return container;
  }

  @NonNull
  @Override public List<Video> videos() {
    return videos;
  }

  @Override
  public String toString() {
    return "SubscribedContainer{"
        + "container=" + container + ", "
        + "videos=" + videos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubscribedContainer) {
      SubscribedContainer that = (SubscribedContainer) o;
      // List equality is order-sensitive, so the same videos in a different order make two
      // instances unequal.
      return (this.container.equals(that.container()))
           && (this.videos.equals(that.videos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same mixing as the other value types: multiply by 1000003, then XOR in the next
    // part's hash.
    int h = 1;
    h *= 1000003;
    h ^= container.hashCode();
    h *= 1000003;
    h ^= videos.hashCode();
    return h;
  }

}
