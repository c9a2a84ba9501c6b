/*
 * Converts ModuleConfig values to and from JSON objects for Gson. The nested adapter fetches one
 * Gson adapter per field type when it is built. It writes all six fields in a fixed order under
 * their JSON names. On read it fills a value from whichever known names appear and falls back to
 * per-adapter defaults, which the chained setters can change before use. The outer constructor
 * only forwards the six values to its superclass, and read calls it to build the result.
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

final class AutoValue_ModuleConfig extends $AutoValue_ModuleConfig {
  AutoValue_ModuleConfig(
      @Nullable String title,
      int displayCount,
      int minDisplayCount,
      @Nullable Layout defaultLayout,
      List<DefaultModule> defaultModules,
      @Nullable ImageMapping imageMapping) {
    super(title, displayCount, minDisplayCount, defaultLayout, defaultModules, imageMapping);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ModuleConfig> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<Layout> layoutAdapter;
    private final TypeAdapter<List<DefaultModule>> defaultModuleListAdapter;
    private final TypeAdapter<ImageMapping> imageMappingAdapter;
    /**
     * These are the fallbacks read uses for any field whose name is absent or whose JSON value is
     * null. Only the setters below change them, and a change affects only reads that start
     * afterwards.
     */
    private String defaultTitle = null;
    private int defaultDisplayCount = 0;
    private int defaultMinDisplayCount = 0;
    private Layout defaultDefaultLayout = null;
    /**
     * This is an immutable empty list, so a config read without defaultModules still gets a
     * non-null list.
     */
    private List<DefaultModule> defaultDefaultModules = Collections.emptyList();
    private ImageMapping defaultImageMapping = null;
    public GsonTypeAdapter(Gson gson) {
      stringAdapter = gson.getAdapter(String.class);
      integerAdapter = gson.getAdapter(Integer.class);
      layoutAdapter = gson.getAdapter(Layout.class);
      // The parameterized token makes Gson pick an adapter for a List of DefaultModule rather than
      // a raw List. The cast is needed because getAdapter returns an adapter typed by the wildcard
      // token.
      defaultModuleListAdapter = (TypeAdapter<List<DefaultModule>>) gson.getAdapter(TypeToken.getParameterized(List.class, DefaultModule.class));
      imageMappingAdapter = gson.getAdapter(ImageMapping.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ModuleConfig object) throws IOException {
      // A null config is written as JSON null rather than an empty object, which matches how read
      // treats a NULL token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every field name is written in this order, even when the value is null. What a null value
      // produces is left to that field's adapter.
      jsonWriter.beginObject();
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("displayCount");
      integerAdapter.write(jsonWriter, object.displayCount());
      jsonWriter.name("minDisplayCount");
      integerAdapter.write(jsonWriter, object.minDisplayCount());
      jsonWriter.name("defaultLayout");
      layoutAdapter.write(jsonWriter, object.defaultLayout());
      jsonWriter.name("defaultModules");
      defaultModuleListAdapter.write(jsonWriter, object.defaultModules());
      jsonWriter.name("imageMapping");
      imageMappingAdapter.write(jsonWriter, object.imageMapping());
      jsonWriter.endObject();
    }

    @Override
    public ModuleConfig read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null ModuleConfig, and nextNull consumes the token so the caller's
      // reader stays positioned correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copying the defaults into locals means a read never modifies the adapter's own fields, and
      // each read starts from the defaults current at that moment.
      String defaultTitle = this.defaultTitle;
      int defaultDisplayCount = this.defaultDisplayCount;
      int defaultMinDisplayCount = this.defaultMinDisplayCount;
      Layout defaultDefaultLayout = this.defaultDefaultLayout;
      List<DefaultModule> defaultDefaultModules = this.defaultDefaultModules;
      ImageMapping defaultImageMapping = this.defaultImageMapping;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped, so the field keeps its default and the int
        // unboxing below never sees null. For example, {"displayCount": null} yields displayCount
        // 0 unless setDefaultDisplayCount changed it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a name appears twice, the later value wins, because each case simply overwrites its
        // local.
        switch (_name) {
          case "title": {
            defaultTitle = stringAdapter.read(jsonReader);
            break;
          }
          case "displayCount": {
            defaultDisplayCount = integerAdapter.read(jsonReader);
            break;
          }
          case "minDisplayCount": {
            defaultMinDisplayCount = integerAdapter.read(jsonReader);
            break;
          }
          case "defaultLayout": {
            defaultDefaultLayout = layoutAdapter.read(jsonReader);
            break;
          }
          case "defaultModules": {
            defaultDefaultModules = defaultModuleListAdapter.read(jsonReader);
            break;
          }
          case "imageMapping": {
            defaultImageMapping = imageMappingAdapter.read(jsonReader);
            break;
          }
          // For an unknown name the whole value is skipped, including any nested object or array,
          // so parsing resumes at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ModuleConfig(defaultTitle, defaultDisplayCount, defaultMinDisplayCount, defaultDefaultLayout, defaultDefaultModules, defaultImageMapping);
    }

    /**
     * Each setter changes one fallback for later reads and returns this so calls can be chained,
     * e.g. new GsonTypeAdapter(gson).setDefaultDisplayCount(4).setDefaultMinDisplayCount(1).
     */
    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplayCount(int defaultDisplayCount) {
      this.defaultDisplayCount = defaultDisplayCount;
      return this;
    }

    public GsonTypeAdapter setDefaultMinDisplayCount(int defaultMinDisplayCount) {
      this.defaultMinDisplayCount = defaultMinDisplayCount;
      return this;
    }

    public GsonTypeAdapter setDefaultDefaultLayout(Layout defaultDefaultLayout) {
      this.defaultDefaultLayout = defaultDefaultLayout;
      return this;
    }

    public GsonTypeAdapter setDefaultDefaultModules(List<DefaultModule> defaultDefaultModules) {
      this.defaultDefaultModules = defaultDefaultModules;
      return this;
    }

    public GsonTypeAdapter setDefaultImageMapping(ImageMapping defaultImageMapping) {
      this.defaultImageMapping = defaultImageMapping;
      return this;
    }

  }
}
