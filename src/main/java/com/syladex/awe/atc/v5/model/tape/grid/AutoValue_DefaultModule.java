/*
 * Converts DefaultModule values to and from JSON objects keyed module, assetType and moduleConfig,
 * and defines the concrete class that reading constructs. GsonTypeAdapter fetches the String and
 * ModuleConfig adapters from the supplied Gson once, in its constructor, and both write and read
 * hand each field to them. The setDefault methods change state that every later read starts from.
 * They take effect only when called before reading, and they never affect write.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DefaultModule extends $AutoValue_DefaultModule {
  AutoValue_DefaultModule(
      String module,
      String assetType,
      @Nullable ModuleConfig moduleConfig) {
    super(module, assetType, moduleConfig);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DefaultModule> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<ModuleConfig> moduleConfig_adapter;
    private String defaultModule = null;
    private String defaultAssetType = null;
    /**
     * The defaults all start as null, so if no setter is called a missing key leaves its field
     * null.
     */
    private ModuleConfig defaultModuleConfig = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.moduleConfig_adapter = gson.getAdapter(ModuleConfig.class);
    }

    public GsonTypeAdapter setDefaultModule(String defaultModule) {
      this.defaultModule = defaultModule;
      return this;
    }

    public GsonTypeAdapter setDefaultAssetType(String defaultAssetType) {
      this.defaultAssetType = defaultAssetType;
      return this;
    }

    public GsonTypeAdapter setDefaultModuleConfig(ModuleConfig defaultModuleConfig) {
      this.defaultModuleConfig = defaultModuleConfig;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DefaultModule object) throws IOException {
      // A null value is written as a JSON null, which read turns back into null at its first
      // check.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("module");
      string_adapter.write(jsonWriter, object.module());
      jsonWriter.name("assetType");
      string_adapter.write(jsonWriter, object.assetType());
      jsonWriter.name("moduleConfig");
      moduleConfig_adapter.write(jsonWriter, object.moduleConfig());
      jsonWriter.endObject();
    }

    @Override
    public DefaultModule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String module = defaultModule;
      String assetType = defaultAssetType;
      ModuleConfig moduleConfig = defaultModuleConfig;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so {"module":null} keeps the default module
        // rather than overwriting it with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order, a repeated key keeps its last value, and unknown keys are
        // skipped instead of failing the read.
        switch (_name) {
          case "module": {
            module = string_adapter.read(jsonReader);
            break;
          }
          case "assetType": {
            assetType = string_adapter.read(jsonReader);
            break;
          }
          case "moduleConfig": {
            moduleConfig = moduleConfig_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DefaultModule(
          module,
          assetType,
          moduleConfig);
    }
  }

}
