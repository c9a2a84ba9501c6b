/*
 * Converts ImageMapping to and from a JSON object holding a single string key, background, and
 * defines the concrete class that read builds. The String adapter is taken from Gson when the
 * adapter is constructed and is used in both directions. Read starts from a default that
 * setDefaultBackground can replace.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ImageMapping extends $AutoValue_ImageMapping {
  AutoValue_ImageMapping(
      String background) {
    super(background);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImageMapping> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Used when background is missing or null; it stays null unless setDefaultBackground is called
     * before reading.
     */
    private String defaultBackground = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultBackground(String defaultBackground) {
      this.defaultBackground = defaultBackground;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ImageMapping object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("background");
      string_adapter.write(jsonWriter, object.background());
      jsonWriter.endObject();
    }

    @Override
    public ImageMapping read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String background = defaultBackground;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consumes a null value, so the default background is kept.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "background": {
            background = string_adapter.read(jsonReader);
            break;
          }
          // Any other key is ignored, so {"background":"b","x":2} reads background b.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ImageMapping(
          background);
    }
  }

}
