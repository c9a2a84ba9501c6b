/*
 * Immutable value pairing a required asset type and module string with an optional ModuleConfig.
 * ModuleConfig in turn lists DefaultModule values, so the two types nest. typeAdapter supplies the
 * Gson converter.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DefaultModule {
  @NonNull
  public abstract String assetType();
  @NonNull
  public abstract String module();
  @Nullable
  public abstract ModuleConfig moduleConfig();

  @NonNull
  public static TypeAdapter<DefaultModule> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_DefaultModule.GsonTypeAdapter(gson);
  }
}
