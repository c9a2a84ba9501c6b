/*
 * Child entry of a GridItem, with an id, a Layout and an optional ModuleConfig. Unlike GridItem,
 * its module may be null and it has no children of its own. typeAdapter supplies the Gson
 * converter.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GridSubItem {
  @NonNull
  public abstract String itemID();
  @Nullable
  public abstract String module();
  @Nullable
  public abstract ModuleConfig moduleConfig();
  @NonNull
  public abstract Layout layout();

  @NonNull
  public static TypeAdapter<GridSubItem> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_GridSubItem.GsonTypeAdapter(gson);
  }
}
