/*
 * Concrete ColorJson type plus a Gson adapter that reads and writes it as an object with color_id
 * and value keys. Each read starts from configurable defaults, overwrites them with any non-null
 * JSON values, and then builds the instance. The constructor rejects a color id or value that is
 * still null at that point.
 */
package com.syladex.awe.core.uic.model.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ColorJson extends $AutoValue_ColorJson {

  AutoValue_ColorJson(
      String colorId,
      String hexValue) {
    super(colorId, hexValue);
  }

  /**
   * Gson TypeAdapter for persisting ColorJson object using Gson library
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ColorJson> {

    private final TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    /**
     * Defaults are null until a setter is called, so reading an object that lacks a key fails in
     * the constructor unless a default was set first.
     */
    private String defaultColorId;

    private String defaultHexValue;

    /**
     * Setters return the adapter for chaining and change the defaults for every later read on this
     * adapter instance.
     */
    public GsonTypeAdapter setDefaultColorId(String defaultColorId) {
      this.defaultColorId = defaultColorId;
      return this;
    }

    public GsonTypeAdapter setDefaultHexValue(String defaultHexValue) {
      this.defaultHexValue = defaultHexValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ColorJson object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("color_id");
      string_adapter.write(jsonWriter, object.colorId());
      jsonWriter.name("value");
      string_adapter.write(jsonWriter, object.hexValue());
      jsonWriter.endObject();
    }

    @Override
    public ColorJson read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String colorId = this.defaultColorId;
      String hexValue = this.defaultHexValue;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving the default in place. For example,
        // {"color_id": null, "value": "x"} keeps defaultColorId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "color_id": {
            colorId = string_adapter.read(jsonReader);
            break;
          }
          case "value": {
            hexValue = string_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, so extra fields in the document do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ColorJson(colorId, hexValue);
    }
  }

}
