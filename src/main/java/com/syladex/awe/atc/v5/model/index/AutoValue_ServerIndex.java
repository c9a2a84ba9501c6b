/*
 * Concrete ServerIndex with a Gson TypeAdapter that reads and writes it as a JSON object whose
 * only recognised key is "Brands", holding a string-to-string map. The map adapter is looked up
 * once from Gson using a parameterized Map type token. Reading starts from defaultBrands, an empty
 * map unless replaced, so a missing or null "Brands" key still yields an index with an empty map.
 */
package com.syladex.awe.atc.v5.model.index;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

final class AutoValue_ServerIndex extends $AutoValue_ServerIndex {

  AutoValue_ServerIndex(
    Map<String, String> brands) {
    super(brands);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ServerIndex> {
    private final TypeAdapter<Map<String, String>> mapStringStringAdapter;
    private Map<String, String> defaultBrands = Collections.emptyMap();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // The cast is unchecked because getParameterized returns a TypeToken of unknown type; the
      // token still carries String key and value types, so Gson picks a matching map adapter.
      this.mapStringStringAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
    }

    /**
     * Passing null here makes read throw NullPointerException whenever "Brands" is absent or null
     * in the input.
     */
    public GsonTypeAdapter setDefaultBrands(Map<String, String> defaultBrands) {
      this.defaultBrands = defaultBrands;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ServerIndex object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Brands");
      mapStringStringAdapter.write(jsonWriter, object.brands());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ServerIndex read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Map<String, String> brands = defaultBrands;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Brands": {
            brands = mapStringStringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ServerIndex(
          brands
      );
    }
  }

}
