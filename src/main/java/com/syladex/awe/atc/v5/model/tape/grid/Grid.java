/*
 * Root value of the grid model: a required GridConfig plus a list of GridItem entries, each of
 * which can hold GridSubItem entries. typeAdapter gives a Gson instance the JSON converter.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Grid {
  @NonNull
  public abstract GridConfig gridConfig();
  @NonNull
  public abstract List<GridItem> items();

  @NonNull
  public static TypeAdapter<Grid> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_Grid.GsonTypeAdapter(gson);
  }
}
