/*
 * Immutable message envelope for a custom channel: four required strings plus an optional Data
 * payload. Instances come from create, which takes every field at once, or from the builder.
 * typeAdapter supplies the Gson adapter that CastGsonTypeAdapterFactory returns for this type.
 */
package com.torlator.awe.cast.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** A JSON message exchanged over a Custom Channel. */
@AutoValue
public abstract class CustomChannelData {
  /**
   * These constants are the expected values of type(); nothing in this class checks that type is
   * one of them.
   */
  public static final String TYPE_RESPONSE = "RESPONSE";
  public static final String TYPE_STATUS = "STATUS";
  public static final String TYPE_REQUEST = "REQUEST";

  /**
   * This factory marks data as non-null, while the builder and the data() accessor allow null.
   */
  public static CustomChannelData create(
      @NonNull String brand,
      @NonNull Data data,
      @NonNull String source,
      @NonNull String type,
      @NonNull String version) {
    return new AutoValue_CustomChannelData(brand, data, source, type, version);
  }

  public static CustomChannelData.Builder builder() {
    return new $AutoValue_CustomChannelData.Builder();
  }

  /**
   * Each call returns a new adapter bound to the given Gson.
   */
  public static TypeAdapter<CustomChannelData> typeAdapter(Gson gson) {
    return new AutoValue_CustomChannelData.GsonTypeAdapter(gson);
  }

  public abstract String brand();

  @Nullable
  public abstract Data data();

  public abstract String source();

  public abstract String type();

  public abstract String version();

  /** Builder for {@link CustomChannelData}. */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder brand(@NonNull String brand);

    public abstract Builder data(@Nullable Data data);

    public abstract Builder source(@NonNull String source);

    public abstract Builder type(@NonNull String type);

    public abstract Builder version(@NonNull String version);

    public abstract CustomChannelData build();
  }
}
