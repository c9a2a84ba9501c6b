/*
 * Turns GridSubItem values into JSON objects holding itemID, module, moduleConfig and layout and
 * back, and defines the concrete class that read constructs. Unlike GridItem it carries no nested
 * items list, so conversion stops at layout and moduleConfig. Each of those is handled by an
 * adapter looked up from Gson at construction. Module and moduleConfig are the parameters marked
 * nullable. Read starts each field from a default that the setters can replace beforehand.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GridSubItem extends $AutoValue_GridSubItem {
  AutoValue_GridSubItem(
      String itemID,
      @Nullable String module,
      @Nullable ModuleConfig moduleConfig,
      Layout layout) {
    super(itemID, module, moduleConfig, layout);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GridSubItem> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<ModuleConfig> moduleConfig_adapter;
    private final TypeAdapter<Layout> layout_adapter;
    private String defaultItemID = null;
    private String defaultModule = null;
    private ModuleConfig defaultModuleConfig = null;
    /**
     * Every default is null, so unless a setter supplied one, sub-item JSON that lacks layout
     * produces a null layout.
     */
    private Layout defaultLayout = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.moduleConfig_adapter = gson.getAdapter(ModuleConfig.class);
      this.layout_adapter = gson.getAdapter(Layout.class);
    }

    /**
     * Each setter returns the adapter itself, so several defaults can be chained in one
     * expression.
     */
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

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, GridSubItem object) throws IOException {
      // Null input writes a bare JSON null and no object at all.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("itemID");
      string_adapter.write(jsonWriter, object.itemID());
      jsonWriter.name("module");
      string_adapter.write(jsonWriter, object.module());
      jsonWriter.name("moduleConfig");
      moduleConfig_adapter.write(jsonWriter, object.moduleConfig());
      jsonWriter.name("layout");
      layout_adapter.write(jsonWriter, object.layout());
      jsonWriter.endObject();
    }

    @Override
    public GridSubItem read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and read as null, matching what write
      // emits for null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String itemID = defaultItemID;
      String module = defaultModule;
      ModuleConfig moduleConfig = defaultModuleConfig;
      Layout layout = defaultLayout;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are dropped here, so an explicit null cannot override a default; reading
        // {"module":null} after setDefaultModule("m") yields module m.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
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
          // Unknown keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GridSubItem(
          itemID,
          module,
          moduleConfig,
          layout);
    }
  }

}
