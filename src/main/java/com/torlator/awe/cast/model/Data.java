/*
 * Immutable payload of a custom channel message with five independent sections, each of which may
 * be null, so one message can carry any mix of signing, ad, caption, video and error data. It can
 * be made with create, which takes all five sections at once, with the builder, or by parsing
 * through typeAdapter.
 */
package com.torlator.awe.cast.model;

import android.support.annotation.Nullable;

import com.torlator.awe.cast.model.data.Ad;
import com.torlator.awe.cast.model.data.Caption;
import com.torlator.awe.cast.model.data.CastVideo;
import com.torlator.awe.cast.model.data.Signing;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Data {

  public static Data create(
      @Nullable Signing signing,
      @Nullable Ad ad,
      @Nullable Caption caption,
      @Nullable CastVideo video,
      @Nullable com.torlator.awe.cast.model.data.Error error) {
    return new AutoValue_Data(signing, ad, caption, video, error);
  }

  public static Data.Builder builder() {
    return new $AutoValue_Data.Builder();
  }

  /**
   * Returns a fresh adapter whose section defaults are all null, so an absent key parses to a null
   * section.
   */
  public static TypeAdapter<Data> typeAdapter(Gson gson) {
    return new AutoValue_Data.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract Signing signing();

  @Nullable
  public abstract Ad ad();

  @Nullable
  public abstract Caption caption();

  @Nullable
  public abstract CastVideo video();

  /**
   * Fully qualified because a plain Error here would name java.lang.Error.
   */
  @Nullable
  public abstract com.torlator.awe.cast.model.data.Error error();

  /**
   * Builder for {@link Data}.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder signing(@Nullable Signing signing);

    public abstract Builder ad(@Nullable Ad ad);

    public abstract Builder caption(@Nullable Caption caption);

    public abstract Builder video(@Nullable CastVideo video);

    public abstract Builder error(@Nullable com.torlator.awe.cast.model.data.Error error);

    public abstract Data build();
  }
}
