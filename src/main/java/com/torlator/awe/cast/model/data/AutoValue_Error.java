/*
 * Concrete Error value plus a Gson TypeAdapter that maps it to and from a JSON object with a
 * single "description" string. Reads start from a stored default description, which is null unless
 * set, and that default survives when the key is absent or null. Example: {"code":5} reads back as
 * an Error whose description is the default.
 */
package com.torlator.awe.cast.model.data;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Error extends $AutoValue_Error {

  AutoValue_Error(
      @Nullable final String description) {
    super(description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Error> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * With this null default, an object without a usable description reads as an Error whose
     * description() is null, which the Nullable accessor allows.
     */
    private String defaultDescription = null;

    public GsonTypeAdapter(Gson gson) {
      stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Error object) throws IOException {
      // A null Error is written as JSON null, which mirrors the null check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("description");
      stringAdapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }

    @Override
    public Error read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String description = defaultDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit "description": null is consumed and ignored, so it leaves the default in
        // place instead of overwriting it with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "description": {
            description = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Error(
          description);
    }
  }

}
