/*
 * Adds the concrete versioned Chromecast entry and a Gson TypeAdapter for the JSON object
 * {"version": int, "data": object}. The adapter reads the version with Gson's Integer adapter and
 * hands data to whatever adapter Gson returns for ChromecastBosConfigV1. Fields start from the
 * adapter's defaults and are replaced by non-null values in the JSON. The constructor rejects a
 * null payload, so a read that ends with data unset throws.
 */
package com.syladex.awe.atc.v5.model.bos.chromecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChromecastDataV1 extends $AutoValue_ChromecastDataV1 {

  AutoValue_ChromecastDataV1(
      int version,
      ChromecastBosConfigV1 data) {
    super(version, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChromecastDataV1> {
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<ChromecastBosConfigV1> chromecastBosConfigAdapter;
    /**
     * The defaults are version 0 and no data. With defaultData left null, {"version":1} reaches
     * the constructor with null data and throws NullPointerException.
     */
    private int defaultVersion = 0;
    private ChromecastBosConfigV1 defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.integerAdapter = gson.getAdapter(Integer.class);
      this.chromecastBosConfigAdapter = gson.getAdapter(ChromecastBosConfigV1.class);
    }

    public GsonTypeAdapter setDefaultVersion(int defaultVersion) {
      this.defaultVersion = defaultVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultData(ChromecastBosConfigV1 defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ChromecastDataV1 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("version");
      integerAdapter.write(jsonWriter, object.version());
      jsonWriter.name("data");
      // The nested object's format is set by the adapter Gson returned for ChromecastBosConfigV1
      // at construction, not by this class.
      chromecastBosConfigAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public ChromecastDataV1 read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the entry yields a null entry.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int version = defaultVersion;
      ChromecastBosConfigV1 data = defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value keeps the default. This also keeps intValue from being called on a null
        // Integer when version is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "version": {
            version = integerAdapter.read(jsonReader).intValue();
            break;
          }
          case "data": {
            data = chromecastBosConfigAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChromecastDataV1(version, data);
    }
  }

}
