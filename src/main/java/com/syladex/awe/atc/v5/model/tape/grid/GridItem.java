/*
 * One top-level grid entry: an id, a module string, an optional ModuleConfig, a required Layout
 * and a list of GridSubItem children. Unlike GridSubItem it requires module and owns children.
 * typeAdapter supplies the Gson converter.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GridItem {
  @NonNull
  public abstract String itemID();
  @NonNull
  public abstract String module();
  @Nullable
  public abstract ModuleConfig moduleConfig();
  @NonNull
  public abstract Layout layout();
  @NonNull
  public abstract List<GridSubItem> items();

  @NonNull
  public static TypeAdapter<GridItem> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_GridItem.GsonTypeAdapter(gson);
  }
}
