/*
 * Immutable grid settings: an orientation string, a column count and a vertical item margin, with
 * no units or ranges checked here. typeAdapter returns the Gson converter for reading them from
 * JSON.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GridConfig {
  @NonNull
  public abstract String orientation();

  public abstract int columns();

  public abstract int verticalItemMargin();

  @NonNull
  public static TypeAdapter<GridConfig> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_GridConfig.GsonTypeAdapter(gson);
  }
}
