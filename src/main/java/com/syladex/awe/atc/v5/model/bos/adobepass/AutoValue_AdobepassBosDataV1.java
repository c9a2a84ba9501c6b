/*
 * Builds AdobepassBosDataV1 values and converts them to and from JSON objects with version and
 * data keys. The integer and the nested config go to adapters that Gson supplies at construction.
 * Defaults set through the chained setters are used when a key is missing or null, and unknown
 * keys are skipped.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AdobepassBosDataV1 extends $AutoValue_AdobepassBosDataV1 {

  AutoValue_AdobepassBosDataV1(
      int version,
      AdobepassBosConfigV1 data) {
    super(version, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdobepassBosDataV1> {
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<AdobepassBosConfigV1> adobepassBosConfigV1Adapter;
    /**
     * version defaults to 0 and data to null. Without a call to setDefaultData, input with no
     * non-null data key makes the constructor throw NullPointerException("Null data").
     */
    private int defaultVersion = 0;
    private AdobepassBosConfigV1 defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.integerAdapter = gson.getAdapter(Integer.class);
      this.adobepassBosConfigV1Adapter = gson.getAdapter(AdobepassBosConfigV1.class);
    }

    public GsonTypeAdapter setDefaultVersion(int defaultVersion) {
      this.defaultVersion = defaultVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultData(AdobepassBosConfigV1 defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdobepassBosDataV1 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("version");
      // version is boxed to Integer here so the integer adapter can write it.
      integerAdapter.write(jsonWriter, object.version());
      jsonWriter.name("data");
      adobepassBosConfigV1Adapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public AdobepassBosDataV1 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int version = defaultVersion;
      AdobepassBosConfigV1 data = defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "version": {
            // The Integer read here is unboxed. The null check above keeps a JSON null from
            // reaching this point, so {"version":null} keeps the default.
            version = integerAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = adobepassBosConfigV1Adapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the whole unknown value, including nested objects and arrays, so
            // the reader stays aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AdobepassBosDataV1(version, data);
    }
  }

}
