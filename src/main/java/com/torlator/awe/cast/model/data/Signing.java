/*
 * Immutable value holding an asset id, an optional signed URL and a senders-authorized flag.
 * create builds it, and the adapter from typeAdapter serialises it.
 */
package com.torlator.awe.cast.model.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Signing {

  /**
   * assetId is marked NonNull and signedUrl Nullable, matching the accessors; the flag is
   * primitive and so cannot be null.
   */
  public static Signing create(@NonNull String assetId, @Nullable String signedUrl,
                               boolean sendersAuthorized) {
    return new AutoValue_Signing(assetId, signedUrl, sendersAuthorized);
  }

  public static TypeAdapter<Signing> typeAdapter(Gson gson) {
    return new AutoValue_Signing.GsonTypeAdapter(gson);
  }

  public abstract String assetId();
  @Nullable public abstract String signedUrl();

  public abstract boolean sendersAuthorized();
}
