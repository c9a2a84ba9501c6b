/*
 * Makes CustomField instances concrete and converts them to and from JSON objects of the form
 * {"id": ..., "value": ...}. The nested GsonTypeAdapter writes both keys in a fixed order. When
 * reading, it starts from per-adapter defaults, which the chainable setters replace, and
 * overwrites them with any non-null value found in the JSON. A missing field whose default is null
 * makes construction fail with NullPointerException.
 */
package com.torlator.awe.brag.zenddesk.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomField extends $AutoValue_CustomField {

  AutoValue_CustomField(String id, String value) {
    super(id, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CustomField> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Both defaults start as null, so by default both keys must appear with non-null values for
     * read to succeed.
     */
    private String defaultId = null;
    private String defaultValue = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    /**
     * The setters return the adapter for chaining and must be called before read, which copies the
     * defaults once at its start.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomField object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.id());
      jsonWriter.name("value");
      string_adapter.write(jsonWriter, object.value());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CustomField read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      String value = this.defaultValue;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, which leaves the default in place:
        // {"id":"7","value":null} with no default value ends in a NullPointerException from the
        // constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched case-sensitively, and a repeated key overwrites the earlier value, so
        // the last occurrence wins; unknown keys are skipped.
        switch (_name) {
          case "id": {
            id = string_adapter.read(jsonReader);
            break;
          }
          case "value": {
            value = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CustomField(id, value);
    }
  }
}
