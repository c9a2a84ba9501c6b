/*
 * Value type pairing a non-null list of grids with non-null assets; typeAdapter returns a fresh
 * Gson adapter from AutoValue_Tape on each call.
 */
package com.syladex.awe.atc.v5.model.tape;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.tape.assets.Assets;
import com.syladex.awe.atc.v5.model.tape.grid.Grid;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Tape {
  @NonNull public abstract List<Grid> grids();

  @NonNull public abstract Assets assets();

  @NonNull
  public static TypeAdapter<Tape> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_Tape.GsonTypeAdapter(gson);
  }
}
