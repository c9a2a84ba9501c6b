/*
 * Converts LinearDataV1 to and from JSON of the form {"version": ..., "data": {...}}, handing the
 * nested object to whatever adapter the given Gson returns for LinearBosConfigV1. Reading starts
 * from settable defaults (version 0, data null) and fills them from matching keys. Unknown keys
 * and JSON nulls are skipped, and the value is then built, with the constructor rejecting a null
 * data.
 */
package com.syladex.awe.atc.v5.model.bos.linear;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LinearDataV1 extends $AutoValue_LinearDataV1 {
  AutoValue_LinearDataV1(
        int version,
        LinearBosConfigV1 data) {
    super(version, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LinearDataV1> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<LinearBosConfigV1> linearBosConfigV1Adapter;
    private int defaultVersion = 0;
    private LinearBosConfigV1 defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      // Looked up once at construction, so the nested adapter Gson resolves at that moment serves
      // every read and write.
      this.linearBosConfigV1Adapter = gson.getAdapter(LinearBosConfigV1.class);
    }

    public GsonTypeAdapter setDefaultVersion(int defaultVersion) {
      this.defaultVersion = defaultVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultData(LinearBosConfigV1 defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LinearDataV1 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("version");
      intAdapter.write(jsonWriter, object.version());
      jsonWriter.name("data");
      linearBosConfigV1Adapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public LinearDataV1 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing or null "version" leaves 0 unless setDefaultVersion was called.
      int version = this.defaultVersion;
      LinearBosConfigV1 data = this.defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A "data": null is skipped like a missing key, so data falls back to the default, which
        // may itself be null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "version": {
            version = intAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = linearBosConfigV1Adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // With no usable "data" key and no default set, this throws NullPointerException with "Null
      // data".
      return new AutoValue_LinearDataV1(version, data);
    }
  }
}
