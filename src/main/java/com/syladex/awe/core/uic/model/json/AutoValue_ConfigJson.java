/*
 * Concrete ConfigJson type plus a Gson adapter that writes uic_id, style_id and
 * use_compatible_color in that order and reads them back in any order. Reading starts from
 * per-adapter defaults, replaces each with a non-null value from the JSON and skips unknown keys.
 * It then passes the result to the constructor, which throws if either id is still null.
 */
package com.syladex.awe.core.uic.model.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConfigJson extends $AutoValue_ConfigJson {

  AutoValue_ConfigJson(
      String uicId,
      String styleId,
      boolean useCompatColor) {
    super(uicId, styleId, useCompatColor);
  }

  /**
   * Gson TypeAdapter for persisting ConfigJson object using Gson library
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ConfigJson> {

    private final TypeAdapter<String> string_adapter;

    /**
     * Boolean values go through Gson's boxed Boolean adapter; on read the result is unboxed into
     * the local flag.
     */
    private final TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    private String defaultUicId;

    private String defaultStyleId;

    /**
     * Starts as false, so a document with no use_compatible_color key, or with that key set to
     * null, yields false unless a different default was set.
     */
    private boolean defaultUseCompatColor;

    public GsonTypeAdapter setDefaultUicId(String defaultUicId) {
      this.defaultUicId = defaultUicId;
      return this;
    }

    public GsonTypeAdapter setDefaultStyleId(String defaultStyleId) {
      this.defaultStyleId = defaultStyleId;
      return this;
    }

    public GsonTypeAdapter setDefaultUseCompatColor(boolean defaultUseCompatColor) {
      this.defaultUseCompatColor = defaultUseCompatColor;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ConfigJson object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uic_id");
      string_adapter.write(jsonWriter, object.uicId());
      jsonWriter.name("style_id");
      string_adapter.write(jsonWriter, object.styleId());
      jsonWriter.name("use_compatible_color");
      boolean__adapter.write(jsonWriter, object.useCompatColor());
      jsonWriter.endObject();
    }

    @Override
    public ConfigJson read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uicId = this.defaultUicId;
      String styleId = this.defaultStyleId;
      // Locals start as the defaults, so keys absent from the object keep them. For example,
      // {"uic_id":"a"} with defaultStyleId unset ends with styleId null, and the constructor
      // throws.
      boolean useCompatColor = this.defaultUseCompatColor;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, which also keeps the Boolean read below from
        // being unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uic_id": {
            uicId = string_adapter.read(jsonReader);
            break;
          }
          case "style_id": {
            styleId = string_adapter.read(jsonReader);
            break;
          }
          case "use_compatible_color": {
            useCompatColor = boolean__adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ConfigJson(uicId, styleId, useCompatColor);
    }
  }

}
