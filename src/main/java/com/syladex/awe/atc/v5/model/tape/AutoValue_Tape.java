/*
 * Concrete Tape class and its Gson adapter. The constructor passes both fields to $AutoValue_Tape,
 * which rejects nulls. The adapter writes a Tape as an object with grids and assets members and
 * reads it back. Absent or null members are filled from per-adapter defaults that the chained
 * setters can change before reading.
 */
package com.syladex.awe.atc.v5.model.tape;

import com.syladex.awe.atc.v5.model.tape.assets.Assets;
import com.syladex.awe.atc.v5.model.tape.grid.Grid;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_Tape extends $AutoValue_Tape {

  AutoValue_Tape(
      List<Grid> grids,
      Assets assets) {
    super(grids, assets);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Tape> {
    private final TypeAdapter<List<Grid>> gridsAdapter;
    private final TypeAdapter<Assets> assetsAdapter;
    /**
     * Absent or null grids read as this empty list. Absent or null assets stay null, so such input
     * ends in the superclass's NullPointerException with message "Null assets" unless
     * setDefaultAssets supplied a value.
     */
    private List<Grid> defaultGrids = Collections.emptyList();
    private Assets defaultAssets = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // A Class literal cannot express List<Grid>, so a parameterized TypeToken fetches the list
      // adapter; the cast is unchecked because getAdapter returns a wildcard-typed adapter.
      this.gridsAdapter = (TypeAdapter<List<Grid>>) gson.getAdapter(TypeToken.getParameterized(List.class, Grid.class));
      this.assetsAdapter = gson.getAdapter(Assets.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Tape object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("grids");
      gridsAdapter.write(jsonWriter, object.grids());
      jsonWriter.name("assets");
      assetsAdapter.write(jsonWriter, object.assets());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Tape read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Grid> grids = defaultGrids;
      Assets assets = defaultAssets;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and the default kept, exactly as for a missing member.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "grids":
            grids = gridsAdapter.read(jsonReader);
            continue;
          case "assets":
            assets = assetsAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      return new AutoValue_Tape(
          grids,
          assets);
    }

    /**
     * Passing null here makes input without grids fail in the constructor, the same way missing
     * assets does.
     */
    public GsonTypeAdapter setDefaultGrids(List<Grid> defaultGrids) {
      this.defaultGrids = defaultGrids;
      return this;
    }

    public GsonTypeAdapter setDefaultAssets(Assets defaultAssets) {
      this.defaultAssets = defaultAssets;
      return this;
    }

  }

}
