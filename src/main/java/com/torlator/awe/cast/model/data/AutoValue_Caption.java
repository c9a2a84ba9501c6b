/*
 * Converts Caption to and from JSON through a single enabled key and supplies the concrete Caption
 * class. Reading begins at the default, which is false unless setDefaultEnabled changes it, and
 * overwrites it only with a non-null enabled value, skipping any other key. Writing always emits
 * enabled.
 */
package com.torlator.awe.cast.model.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Caption extends $AutoValue_Caption {

  AutoValue_Caption(
      boolean enabled) {
    super(enabled);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Caption> {

    private final TypeAdapter<Boolean> boolean__adapter;
    /**
     * Per-adapter value used when enabled is absent or null, e.g. {} parses to enabled false.
     */
    private boolean defaultEnabled = false;

    public GsonTypeAdapter(Gson gson) {
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultEnabled(boolean defaultEnabled) {
      this.defaultEnabled = defaultEnabled;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Caption object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("enabled");
      boolean__adapter.write(jsonWriter, object.enabled());
      jsonWriter.endObject();
    }

    @Override
    public Caption read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null Caption, not one holding the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean enabled = defaultEnabled;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "enabled": {
            // Null was consumed above, so the Boolean read here is non-null when it is unboxed.
            enabled = boolean__adapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped, so added fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Caption(enabled);
    }
  }
}
