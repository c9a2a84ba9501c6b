/*
 * Maps GridConfig to a JSON object with the integers columns and verticalItemMargin and the string
 * orientation, and defines the concrete class built on read. The integers pass through Gson's
 * Integer adapter, boxed on write and unboxed on read, while orientation uses the String adapter.
 * Read starts from the adapter's default fields, which the setters can change ahead of time.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GridConfig extends $AutoValue_GridConfig {
  AutoValue_GridConfig(
      int columns,
      String orientation,
      int verticalItemMargin) {
    super(columns, orientation, verticalItemMargin);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GridConfig> {
    private final TypeAdapter<Integer> int__adapter;
    private final TypeAdapter<String> string_adapter;
    /**
     * The primitive defaults are 0 rather than null, so a payload without columns produces 0
     * columns unless setDefaultColumns was called.
     */
    private int defaultColumns = 0;
    private String defaultOrientation = null;
    private int defaultVerticalItemMargin = 0;

    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
      this.string_adapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultColumns(int defaultColumns) {
      this.defaultColumns = defaultColumns;
      return this;
    }

    public GsonTypeAdapter setDefaultOrientation(String defaultOrientation) {
      this.defaultOrientation = defaultOrientation;
      return this;
    }

    public GsonTypeAdapter setDefaultVerticalItemMargin(int defaultVerticalItemMargin) {
      this.defaultVerticalItemMargin = defaultVerticalItemMargin;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, GridConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("columns");
      // object.columns() is boxed to Integer here because the shared adapter is typed for Integer.
      int__adapter.write(jsonWriter, object.columns());
      jsonWriter.name("orientation");
      string_adapter.write(jsonWriter, object.orientation());
      jsonWriter.name("verticalItemMargin");
      int__adapter.write(jsonWriter, object.verticalItemMargin());
      jsonWriter.endObject();
    }

    @Override
    public GridConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int columns = defaultColumns;
      String orientation = defaultOrientation;
      int verticalItemMargin = defaultVerticalItemMargin;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here protects the int fields: the Integer adapter would return null for a
        // JSON null, and assigning that to columns would throw a NullPointerException while
        // unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "columns": {
            columns = int__adapter.read(jsonReader);
            break;
          }
          case "orientation": {
            orientation = string_adapter.read(jsonReader);
            break;
          }
          case "verticalItemMargin": {
            verticalItemMargin = int__adapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys, including nested objects or arrays, are skipped whole, so the
            // reader stays positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GridConfig(
          columns,
          orientation,
          verticalItemMargin);
    }
  }

}
