/*
 * A concrete CellModuleConfig paired with a Gson TypeAdapter that converts it to and from a JSON
 * object. Reading starts every field from the adapter's configurable defaults, overwrites the
 * fields named in the JSON, then builds a new instance. Writing emits all five fields in a fixed
 * order. The defaults are mutable state held per adapter, so setters must be called before
 * reading, and they affect every later read through that adapter instance.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CellModuleConfig extends $AutoValue_CellModuleConfig {

  /**
   * Only forwards to the parent constructor, which stores all five values without checks.
   */
  AutoValue_CellModuleConfig(
      boolean hideTitle,
      boolean hideSubtitle,
      int numberOfCtas,
      int assetIndex,
      @Nullable ImageMapping imageMapping) {
    super(hideTitle, hideSubtitle, numberOfCtas, assetIndex, imageMapping);
  }

  /**
   * Reads and writes CellModuleConfig through Gson's own adapters for Boolean, Integer and
   * ImageMapping, which are looked up once when the adapter is constructed.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CellModuleConfig> {

    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<ImageMapping> imageMappingAdapter;
    /**
     * These defaults stand in for any field that is missing from the JSON or given as null; they
     * start at false, 0 and null.
     */
    private boolean defaultHideTitle = false;
    private boolean defaultHideSubtitle = false;
    private int defaultNumberOfCtas = 0;
    private int defaultAssetIndex = 0;
    private ImageMapping defaultImageMapping = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.imageMappingAdapter = gson.getAdapter(ImageMapping.class);
    }

    /**
     * Each setter returns this, so calls can be chained while setting up the adapter.
     */
    public GsonTypeAdapter setDefaultHideTitle(boolean defaultHideTitle) {
      this.defaultHideTitle = defaultHideTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultHideSubtitle(boolean defaultHideSubtitle) {
      this.defaultHideSubtitle = defaultHideSubtitle;
      return this;
    }

    public GsonTypeAdapter setDefaultNumberOfCtas(int defaultNumberOfCtas) {
      this.defaultNumberOfCtas = defaultNumberOfCtas;
      return this;
    }

    public GsonTypeAdapter setDefaultAssetIndex(int defaultAssetIndex) {
      this.defaultAssetIndex = defaultAssetIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultImageMapping(ImageMapping defaultImageMapping) {
      this.defaultImageMapping = defaultImageMapping;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CellModuleConfig object) throws IOException {
      // A null object is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("hideTitle");
      booleanAdapter.write(jsonWriter, object.hideTitle());
      jsonWriter.name("hideSubtitle");
      booleanAdapter.write(jsonWriter, object.hideSubtitle());
      jsonWriter.name("numberOfCtas");
      intAdapter.write(jsonWriter, object.numberOfCtas());
      jsonWriter.name("assetIndex");
      intAdapter.write(jsonWriter, object.assetIndex());
      jsonWriter.name("imageMapping");
      // imageMapping may be null and is handed to its adapter as is.
      imageMappingAdapter.write(jsonWriter, object.imageMapping());
      jsonWriter.endObject();
    }

    @Override
    public CellModuleConfig read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null CellModuleConfig, not an instance built from the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean hideTitle = defaultHideTitle;
      boolean hideSubtitle = defaultHideSubtitle;
      int numberOfCtas = defaultNumberOfCtas;
      int assetIndex = defaultAssetIndex;
      ImageMapping imageMapping = defaultImageMapping;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A field set to null in the JSON is consumed and ignored, so its default stays. For
        // example, {"numberOfCtas": null} leaves numberOfCtas at defaultNumberOfCtas. It also
        // keeps a null Integer from being unboxed into an int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a name appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "hideTitle": {
            hideTitle = booleanAdapter.read(jsonReader);
            break;
          }
          case "hideSubtitle": {
            hideSubtitle = booleanAdapter.read(jsonReader);
            break;
          }
          case "numberOfCtas": {
            numberOfCtas = intAdapter.read(jsonReader);
            break;
          }
          case "assetIndex": {
            assetIndex = intAdapter.read(jsonReader);
            break;
          }
          case "imageMapping": {
            imageMapping = imageMappingAdapter.read(jsonReader);
            break;
          }
          // An unknown name has its whole value skipped, including nested objects or arrays, so
          // extra JSON fields are tolerated.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // For example, {"hideTitle":true} read with untouched defaults gives hideTitle true,
      // hideSubtitle false, numberOfCtas 0, assetIndex 0 and a null image mapping.
      return new AutoValue_CellModuleConfig(
          hideTitle,
          hideSubtitle,
          numberOfCtas,
          assetIndex,
          imageMapping);
    }
  }

}
