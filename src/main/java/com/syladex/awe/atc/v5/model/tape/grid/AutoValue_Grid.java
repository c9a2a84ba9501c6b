/*
 * Reads and writes Grid as a JSON object with a gridConfig object and an items array of GridItem,
 * and defines the concrete class that read returns. The constructor looks up the nested adapters
 * from Gson once. Each GridConfig and each list element is then converted by whatever adapter Gson
 * resolves for that type. Defaults set through the chained setters seed every later read.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_Grid extends $AutoValue_Grid {
  AutoValue_Grid(
      GridConfig gridConfig,
      List<GridItem> items) {
    super(gridConfig, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Grid> {
    private final TypeAdapter<GridConfig> gridConfig_adapter;
    private final TypeAdapter<List<GridItem>> list__gridItem_adapter;
    private GridConfig defaultGridConfig = null;
    /**
     * A missing or null items key yields this shared, immutable empty list instead of null; for
     * example, {"gridConfig":{}} reads with zero items.
     */
    private List<GridItem> defaultItems = Collections.emptyList();

    /**
     * Needed for the cast below, because Gson returns the adapter for a parameterized type built
     * at runtime without its generic type.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.gridConfig_adapter = gson.getAdapter(GridConfig.class);
      this.list__gridItem_adapter = (TypeAdapter<List<GridItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, GridItem.class));
    }

    public GsonTypeAdapter setDefaultGridConfig(GridConfig defaultGridConfig) {
      this.defaultGridConfig = defaultGridConfig;
      return this;
    }

    public GsonTypeAdapter setDefaultItems(List<GridItem> defaultItems) {
      this.defaultItems = defaultItems;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Grid object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("gridConfig");
      gridConfig_adapter.write(jsonWriter, object.gridConfig());
      jsonWriter.name("items");
      list__gridItem_adapter.write(jsonWriter, object.items());
      jsonWriter.endObject();
    }

    @Override
    public Grid read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      GridConfig gridConfig = defaultGridConfig;
      List<GridItem> items = defaultItems;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is skipped so the default survives, which is how a null items array still
        // becomes the default list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "gridConfig": {
            gridConfig = gridConfig_adapter.read(jsonReader);
            break;
          }
          case "items": {
            items = list__gridItem_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Grid(
          gridConfig,
          items);
    }
  }

}
