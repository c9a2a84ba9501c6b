/*
 * Converts Ad to and from JSON and supplies the concrete Ad class. Reading starts from not playing
 * and an empty break list, replaces these only with non-null values for the isPlaying and breaks
 * keys, and skips any other key. Writing always emits both keys. The breaks list is decoded
 * through a Gson adapter for List of AdBreak, so each element goes through whatever AdBreak
 * adapter that Gson resolves.
 */
package com.torlator.awe.cast.model.data;

import com.torlator.awe.cast.model.data.ad.AdBreak;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_Ad extends $AutoValue_Ad {

  AutoValue_Ad(
      boolean isPlaying,
      List<AdBreak> breaks) {
    super(isPlaying, breaks);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Ad> {

    private final TypeAdapter<Boolean> boolean__adapter;
    private final TypeAdapter<List<AdBreak>> list__adBreak_adapter;
    private boolean defaultIsPlaying = false;
    /**
     * The empty-list default stops a missing breaks key from reaching the superclass null check;
     * if this default is set to null, such input throws NullPointerException.
     */
    private List<AdBreak> defaultBreaks = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.boolean__adapter = gson.getAdapter(Boolean.class);
      // A parameterized TypeToken is needed because List.class alone would lose the AdBreak
      // element type; the unchecked cast matches the token.
      this.list__adBreak_adapter = (TypeAdapter<List<AdBreak>>) gson.getAdapter(TypeToken.getParameterized(List.class, AdBreak.class));
    }

    public GsonTypeAdapter setDefaultIsPlaying(boolean defaultIsPlaying) {
      this.defaultIsPlaying = defaultIsPlaying;
      return this;
    }

    public GsonTypeAdapter setDefaultBreaks(List<AdBreak> defaultBreaks) {
      this.defaultBreaks = defaultBreaks;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Ad object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("isPlaying");
      boolean__adapter.write(jsonWriter, object.isPlaying());
      jsonWriter.name("breaks");
      list__adBreak_adapter.write(jsonWriter, object.breaks());
      jsonWriter.endObject();
    }

    @Override
    public Ad read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean isPlaying = defaultIsPlaying;
      List<AdBreak> breaks = defaultBreaks;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null here also keeps isPlaying from unboxing a null Boolean; e.g.
        // {"isPlaying":null} leaves it at the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "isPlaying": {
            // The Boolean is unboxed here; null was already excluded above.
            isPlaying = boolean__adapter.read(jsonReader);
            continue;
          }
          case "breaks": {
            breaks = list__adBreak_adapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Ad(isPlaying, breaks);
    }
  }
}
