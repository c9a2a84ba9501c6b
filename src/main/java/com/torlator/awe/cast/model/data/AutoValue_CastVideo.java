/*
 * Concrete CastVideo value plus a Gson TypeAdapter that writes it as a JSON object with one
 * boolean key, "hasClosedCaption", and reads it back. Each read starts from the adapter's stored
 * default, so the result keeps that default when the key is missing, null, or outnumbered by keys
 * the reader does not know. setDefaultHasClosedCaption affects only reads made after it is called.
 */
package com.torlator.awe.cast.model.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CastVideo extends $AutoValue_CastVideo {

  AutoValue_CastVideo(
      final boolean hasClosedCaption) {
    super(hasClosedCaption);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CastVideo> {
    private final TypeAdapter<Boolean> booleanAdapter;
    /**
     * Starting value for every read: false unless changed, and shared by all reads on this adapter
     * instance.
     */
    private boolean defaultHasClosedCaption = false;

    public GsonTypeAdapter(Gson gson) {
      booleanAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultHasClosedCaption(boolean defaultHasClosedCaption) {
      this.defaultHasClosedCaption = defaultHasClosedCaption;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CastVideo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("hasClosedCaption");
      booleanAdapter.write(jsonWriter, object.hasClosedCaption());
      jsonWriter.endObject();
    }

    @Override
    public CastVideo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null maps to a null CastVideo rather than to an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean hasClosedCaption = defaultHasClosedCaption;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for a key is consumed and ignored, so the default stays. This also keeps a
        // null from being unboxed into the primitive boolean.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "hasClosedCaption": {
            hasClosedCaption = booleanAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra input
          // fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CastVideo(
          hasClosedCaption);
    }
  }

}
