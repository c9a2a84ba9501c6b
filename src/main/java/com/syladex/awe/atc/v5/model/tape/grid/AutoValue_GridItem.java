/*
 * Serializes GridItem as a JSON object with itemID, module, moduleConfig, layout and a nested
 * items array of GridSubItem, and defines the concrete class that read returns. Nested values go
 * to adapters fetched from Gson in the constructor, so layout and each sub-item are converted by
 * their own type adapters, recursing through the tree. Only moduleConfig is marked nullable on the
 * constructor. The default values live in adapter fields and are shared by every read on the same
 * instance.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_GridItem extends $AutoValue_GridItem {
  AutoValue_GridItem(
      String itemID,
      String module,
      @Nullable ModuleConfig moduleConfig,
      Layout layout,
      List<GridSubItem> items) {
    super(itemID, module, moduleConfig, layout, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GridItem> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<ModuleConfig> moduleConfig_adapter;
    private final TypeAdapter<Layout> layout_adapter;
    private final TypeAdapter<List<GridSubItem>> list__gridSubItem_adapter;
    private String defaultItemID = null;
    private String defaultModule = null;
    private ModuleConfig defaultModuleConfig = null;
    private Layout defaultLayout = null;
    /**
     * An absent or null items key gives an item with this empty list as its sub-items, rather than
     * null.
     */
    private List<GridSubItem> defaultItems = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.moduleConfig_adapter = gson.getAdapter(ModuleConfig.class);
      this.layout_adapter = gson.getAdapter(Layout.class);
      // The list adapter is built from a parameterized type token so that Gson converts each
      // element with the GridSubItem adapter; the cast needs the unchecked suppression above.
      this.list__gridSubItem_adapter = (TypeAdapter<List<GridSubItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, GridSubItem.class));
    }

    public GsonTypeAdapter setDefaultItemID(String defaultItemID) {
      this.defaultItemID = defaultItemID;
      return this;
    }

    public GsonTypeAdapter setDefaultModule(String defaultModule) {
      this.defaultModule = defaultModule;
      return this;
    }

    public GsonTypeAdapter setDefaultModuleConfig(ModuleConfig defaultModuleConfig) {
      this.defaultModuleConfig = defaultModuleConfig;
      return this;
    }

    public GsonTypeAdapter setDefaultLayout(Layout defaultLayout) {
      this.defaultLayout = defaultLayout;
      return this;
    }

    /**
     * Replaces the fallback used when items is absent; with null, such reads pass a null list to
     * the constructor.
     */
    public GsonTypeAdapter setDefaultItems(List<GridSubItem> defaultItems) {
      this.defaultItems = defaultItems;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, GridItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, while read below accepts them in any order.
      jsonWriter.beginObject();
      jsonWriter.name("itemID");
      string_adapter.write(jsonWriter, object.itemID());
      jsonWriter.name("module");
      string_adapter.write(jsonWriter, object.module());
      jsonWriter.name("moduleConfig");
      moduleConfig_adapter.write(jsonWriter, object.moduleConfig());
      jsonWriter.name("layout");
      layout_adapter.write(jsonWriter, object.layout());
      jsonWriter.name("items");
      list__gridSubItem_adapter.write(jsonWriter, object.items());
      jsonWriter.endObject();
    }

    @Override
    public GridItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String itemID = defaultItemID;
      String module = defaultModule;
      ModuleConfig moduleConfig = defaultModuleConfig;
      Layout layout = defaultLayout;
      List<GridSubItem> items = defaultItems;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a null here means {"layout":null} leaves layout at its default instead of
        // clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // For example, {"itemID":"a","extra":1,"itemID":"b"} reads itemID b, skips extra, and
        // keeps the defaults for the other four fields.
        switch (_name) {
          case "itemID": {
            itemID = string_adapter.read(jsonReader);
            break;
          }
          case "module": {
            module = string_adapter.read(jsonReader);
            break;
          }
          case "moduleConfig": {
            moduleConfig = moduleConfig_adapter.read(jsonReader);
            break;
          }
          case "layout": {
            layout = layout_adapter.read(jsonReader);
            break;
          }
          case "items": {
            items = list__gridSubItem_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GridItem(
          itemID,
          module,
          moduleConfig,
          layout,
          items);
    }
  }

}
