/*
 * Converts Layout values to JSON objects with string width and height and a nested offset object,
 * and back, and defines the concrete class that read returns. Width and height stay strings on
 * both sides, so no numeric parsing happens here. Offset goes through whatever adapter Gson
 * supplies for Offset. Read seeds each field from adapter defaults that the setters can change
 * beforehand.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Layout extends $AutoValue_Layout {
  AutoValue_Layout(
      String width,
      String height,
      @Nullable Offset offset) {
    super(width, height, offset);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Layout> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Offset> offset_adapter;
    private String defaultWidth = null;
    private String defaultHeight = null;
    /**
     * Only offset is marked nullable on the constructor, yet all three defaults start as null.
     */
    private Offset defaultOffset = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.offset_adapter = gson.getAdapter(Offset.class);
    }

    public GsonTypeAdapter setDefaultWidth(String defaultWidth) {
      this.defaultWidth = defaultWidth;
      return this;
    }

    public GsonTypeAdapter setDefaultHeight(String defaultHeight) {
      this.defaultHeight = defaultHeight;
      return this;
    }

    public GsonTypeAdapter setDefaultOffset(Offset defaultOffset) {
      this.defaultOffset = defaultOffset;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Layout object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("width");
      string_adapter.write(jsonWriter, object.width());
      jsonWriter.name("height");
      string_adapter.write(jsonWriter, object.height());
      jsonWriter.name("offset");
      offset_adapter.write(jsonWriter, object.offset());
      jsonWriter.endObject();
    }

    @Override
    public Layout read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole layout is consumed and returns null instead of a Layout.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // For example, {"width":"10","offset":null} with no defaults set reads width 10, height null
      // and offset null; the null offset is skipped rather than read.
      jsonReader.beginObject();
      String width = defaultWidth;
      String height = defaultHeight;
      Offset offset = defaultOffset;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "width": {
            width = string_adapter.read(jsonReader);
            break;
          }
          case "height": {
            height = string_adapter.read(jsonReader);
            break;
          }
          case "offset": {
            offset = offset_adapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping unknown values keeps the reader positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Layout(
          width,
          height,
          offset);
    }
  }

}
