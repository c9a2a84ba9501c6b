/*
 * Concrete FontJson type plus a Gson adapter that maps font_id, path and vertical_offset. write
 * emits all three keys in a fixed order. read consumes them in any order, keeps the default for
 * each key that is absent or null, skips unknown keys, and builds the instance; the constructor
 * throws if the id or path is still null.
 */
package com.syladex.awe.core.uic.model.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FontJson extends $AutoValue_FontJson {

  AutoValue_FontJson(
      String fontId,
      String path,
      double verticalOffset) {
    super(fontId, path, verticalOffset);
  }

  /**
   * Gson TypeAdapter for persisting FontJson object using Gson library
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FontJson> {

    private final TypeAdapter<String> string_adapter;

    /**
     * The Double adapter's result is unboxed into the primitive offset on read and boxed again on
     * write.
     */
    private final TypeAdapter<Double> double__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.double__adapter = gson.getAdapter(Double.class);
    }

    private String defaultFontId;

    private String defaultPath;

    /**
     * Defaults to 0.0 until setDefaultVerticalOffset is called, so a font with no vertical_offset
     * key reads with an offset of 0.0.
     */
    private double defaultVerticalOffset;

    public GsonTypeAdapter setDefaultFontId(String defaultFontId) {
      this.defaultFontId = defaultFontId;
      return this;
    }

    public GsonTypeAdapter setDefaultPath(String defaultPath) {
      this.defaultPath = defaultPath;
      return this;
    }

    /**
     * Like the other setters, it mutates this adapter, so the default applies to every read that
     * follows on it.
     */
    public GsonTypeAdapter setDefaultVerticalOffset(double defaultVerticalOffset) {
      this.defaultVerticalOffset = defaultVerticalOffset;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FontJson object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("font_id");
      string_adapter.write(jsonWriter, object.fontId());
      jsonWriter.name("path");
      string_adapter.write(jsonWriter, object.path());
      jsonWriter.name("vertical_offset");
      // Writing the primitive offset boxes it, so write never emits null for this key.
      double__adapter.write(jsonWriter, object.verticalOffset());
      jsonWriter.endObject();
    }

    @Override
    public FontJson read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String fontId = this.defaultFontId;
      String path = this.defaultPath;
      double verticalOffset = this.defaultVerticalOffset;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the default in place. For example, "vertical_offset": null keeps
        // defaultVerticalOffset instead of failing on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "font_id": {
            fontId = string_adapter.read(jsonReader);
            break;
          }
          case "path": {
            path = string_adapter.read(jsonReader);
            break;
          }
          case "vertical_offset": {
            verticalOffset = double__adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FontJson(fontId, path, verticalOffset);
    }
  }

}
