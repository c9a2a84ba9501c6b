/*
 * Immutable value type behind Data, holding five optional parts, signing, ad, caption, video and
 * error, each of which may be null. Any combination, including all null, is accepted, so the
 * Builder sets each part on its own and build() never fails. equals and hashCode treat a null part
 * as equal only to null and mix every part into the hash.
 */
package com.torlator.awe.cast.model;

import android.support.annotation.Nullable;

import com.torlator.awe.cast.model.data.Ad;
import com.torlator.awe.cast.model.data.Caption;
import com.torlator.awe.cast.model.data.CastVideo;
import com.torlator.awe.cast.model.data.Error;
import com.torlator.awe.cast.model.data.Signing;

abstract class $AutoValue_Data extends Data {

  private final Signing signing;
  private final Ad ad;
  private final Caption caption;
  private final CastVideo video;
  /**
   * Error is the model class imported from the data package, and within this file it hides
   * java.lang.Error.
   */
  private final Error error;

  $AutoValue_Data(
      @Nullable Signing signing,
      @Nullable Ad ad,
      @Nullable Caption caption,
      @Nullable CastVideo video,
      @Nullable Error error) {
    this.signing = signing;
    this.ad = ad;
    this.caption = caption;
    this.video = video;
    this.error = error;
  }

  @Nullable
  @Override
  public Signing signing() {
    return signing;
  }

  @Nullable
  @Override
  public Ad ad() {
    return ad;
  }

  @Nullable
  @Override
  public Caption caption() {
    return caption;
  }

  @Nullable
  @Override
  public CastVideo video() {
    return video;
  }

  @Nullable
  @Override
  public Error error() {
    return error;
  }

  @Override
  public String toString() {
    return "Data{"
         + "signing=" + signing + ", "
         + "ad=" + ad + ", "
         + "caption=" + caption + ", "
         + "video=" + video + ", "
         + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Data implementation is compared through its accessors, part by part.
    if (o instanceof Data) {
      Data that = (Data) o;
      return (this.signing == null ? that.signing() == null : this.signing.equals(that.signing()))
           && (this.ad == null ? that.ad() == null : this.ad.equals(that.ad()))
           && (this.caption == null ? that.caption() == null : this.caption.equals(that.caption()))
           && (this.video == null ? that.video() == null : this.video.equals(that.video()))
           && (this.error == null ? that.error() == null : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Parts are mixed in a fixed order, each by a multiply and then an XOR, with a null part
    // adding 0; swapping two non-null parts therefore usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (signing == null) ? 0 : this.signing.hashCode();
    h *= 1000003;
    h ^= (ad == null) ? 0 : this.ad.hashCode();
    h *= 1000003;
    h ^= (caption == null) ? 0 : this.caption.hashCode();
    h *= 1000003;
    h ^= (video == null) ? 0 : this.video.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : this.error.hashCode();
    return h;
  }

  static final class Builder extends Data.Builder {
    private Signing signing;
    private Ad ad;
    private Caption caption;
    private CastVideo video;
    private Error error;
    Builder() {
    }
    @Override
    public Data.Builder signing(@Nullable Signing signing) {
      this.signing = signing;
      return this;
    }
    @Override
    public Data.Builder ad(@Nullable Ad ad) {
      this.ad = ad;
      return this;
    }
    @Override
    public Data.Builder caption(@Nullable Caption caption) {
      this.caption = caption;
      return this;
    }
    @Override
    public Data.Builder video(@Nullable CastVideo video) {
      this.video = video;
      return this;
    }
    @Override
    public Data.Builder error(@Nullable Error error) {
      this.error = error;
      return this;
    }
    /**
     * No field is required, so a fresh builder with nothing set gives a Data whose five parts are
     * all null.
     */
    @Override
    public Data build() {
      return new AutoValue_Data(
          this.signing,
          this.ad,
          this.caption,
          this.video,
          this.error);
    }
  }

}
