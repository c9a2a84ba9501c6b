/*
 * Concrete BosResponse plus a Gson TypeAdapter for a JSON object with string members brand, device
 * and oid and an object member config. The adapter obtains String and BosConfig adapters from Gson
 * once, and write emits the members in a fixed order. read seeds locals from the chainable default
 * setters, overwrites them from matching non-null members, skips the rest, and hands them to the
 * constructor, which rejects any that remain null.
 */
package com.syladex.awe.atc.v5.model.bos;

import com.syladex.awe.atc.v5.model.bos.config.BosConfig;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BosResponse extends $AutoValue_BosResponse {
  AutoValue_BosResponse(
      String brand,
      String device,
      String oid,
      BosConfig config) {
    super(brand, device, oid, config);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BosResponse> {

    /**
     * Shared by brand, device and oid, which differ only by member name.
     */
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<BosConfig> bosConfig_adapter;

    /**
     * With defaults left null, input lacking a member fails in read; e.g.
     * {"brand":"a","device":"b"} throws NullPointerException "Null oid".
     */
    private String defaultBrand = null;
    private String defaultDevice = null;
    private String defaultOid = null;
    private BosConfig defaultConfig = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.bosConfig_adapter = gson.getAdapter(BosConfig.class);

    }

    public GsonTypeAdapter setDefaultBrand(String defaultBrand) {
      this.defaultBrand = defaultBrand;
      return this;
    }

    public GsonTypeAdapter setDefaultDevice(String defaultDevice) {
      this.defaultDevice = defaultDevice;
      return this;
    }

    public GsonTypeAdapter setDefaultOid(String defaultOid) {
      this.defaultOid = defaultOid;
      return this;
    }

    public GsonTypeAdapter setDefaultConfig(BosConfig defaultConfig) {
      this.defaultConfig = defaultConfig;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BosResponse object) throws IOException {
      // A null response becomes JSON null, and read maps JSON null back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("brand");
      string_adapter.write(jsonWriter, object.brand());
      jsonWriter.name("device");
      string_adapter.write(jsonWriter, object.device());
      jsonWriter.name("oid");
      string_adapter.write(jsonWriter, object.oid());
      jsonWriter.name("config");
      bosConfig_adapter.write(jsonWriter, object.config());
      jsonWriter.endObject();
    }

    @Override
    public BosResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      String brand = defaultBrand;
      String device = defaultDevice;
      String oid = defaultOid;
      BosConfig config = defaultConfig;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null members are read past and keep the default, so {"oid":null} behaves like input
        // with no oid member.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "brand": {
            brand = string_adapter.read(jsonReader);
            break;
          }
          case "device": {
            device = string_adapter.read(jsonReader);
            break;
          }
          case "oid": {
            oid = string_adapter.read(jsonReader);
            break;
          }
          case "config": {
            config = bosConfig_adapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped, which leaves the reader at the next name or at the end
            // of the object before endObject.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BosResponse(brand, device, oid, config);
    }
  }

}
