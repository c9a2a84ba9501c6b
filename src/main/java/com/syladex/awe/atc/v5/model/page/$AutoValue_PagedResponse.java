/*
 * Holds one page of results with its paging Metadata as an immutable pair. Its equality and hash
 * defer to the list's and the metadata's own equals and hashCode.
 */
package com.syladex.awe.atc.v5.model.page;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $AutoValue_PagedResponse<T> extends PagedResponse<T> {

  private final List<T> results;
  private final Metadata metadata;

  $AutoValue_PagedResponse(
      List<T> results,
      Metadata metadata) {
    // Both parts are rejected when null, which is what lets equals, hashCode and the @NonNull
    // accessors use them without null checks. A parsed reply with no metadata fails here with
    // NullPointerException.
    if (results == null) {
      throw new NullPointerException("Null results");
    }
    // The list is kept as passed in, so later changes through the caller's reference show through
    // this object and its hash.
    this.results = results;
    if (metadata == null) {
      throw new NullPointerException("Null metadata");
    }
    this.metadata = metadata;
  }

  @NonNull
  @Override
  public List<T> results() {
    return results;
  }

  @NonNull
  @Override
  public Metadata metadata() {
    return metadata;
  }

  @Override
  public String toString() {
    return "PagedResponse{"
         + "results=" + results + ", "
         + "metadata=" + metadata
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedResponse) {
      PagedResponse<?> that = (PagedResponse<?>) o;
      return (this.results.equals(that.results()))
           && (this.metadata.equals(that.metadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= results.hashCode();
    h *= 1000003;
    h ^= metadata.hashCode();
    return h;
  }

}
