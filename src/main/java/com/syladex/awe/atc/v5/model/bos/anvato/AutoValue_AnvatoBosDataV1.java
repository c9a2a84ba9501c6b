/*
 * Converts AnvatoBosDataV1 to and from a JSON object with version and data keys, and is the
 * concrete value class that adapter builds. version goes through Gson's Integer adapter and data
 * through the AnvatoBosConfigV1 adapter, both taken once from the Gson instance. read seeds each
 * field from the adapter defaults, 0 and null, which the setters can change for later reads.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unchecked")
final class AutoValue_AnvatoBosDataV1 extends $AutoValue_AnvatoBosDataV1 {

  AutoValue_AnvatoBosDataV1(
      int version,
      AnvatoBosConfigV1 data) {
    super(version, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AnvatoBosDataV1> {

    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<AnvatoBosConfigV1> anvatoBosConfigV1Adapter;
    /**
     * Used when version is absent or null, so {"data":{}} reads as version 0 unless a default is
     * set.
     */
    private int defaultVersion = 0;
    private AnvatoBosConfigV1 defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.integerAdapter = gson.getAdapter(Integer.class);
      this.anvatoBosConfigV1Adapter = gson.getAdapter(AnvatoBosConfigV1.class);
    }

    public GsonTypeAdapter setDefaultVersion(int defaultVersion) {
      this.defaultVersion = defaultVersion;
      return this;
    }

    /**
     * Without a default, a JSON object that lacks data, or has data set to null, reaches the
     * constructor with null and fails with NullPointerException "Null data".
     */
    public GsonTypeAdapter setDefaultData(AnvatoBosConfigV1 defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AnvatoBosDataV1 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("version");
      integerAdapter.write(jsonWriter, object.version());
      jsonWriter.name("data");
      anvatoBosConfigV1Adapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public AnvatoBosDataV1 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int version = this.defaultVersion;
      AnvatoBosConfigV1 data = this.defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "version": {
            // The Integer result is unboxed into the int. Null tokens never get here, because the
            // check above skips them.
            version = integerAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = anvatoBosConfigV1Adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"version":2,"x":[1,2]} skips x and leaves data at its default; with no default
      // set, the constructor throws.
      return new AutoValue_AnvatoBosDataV1(
          version,
          data);
    }
  }

}
