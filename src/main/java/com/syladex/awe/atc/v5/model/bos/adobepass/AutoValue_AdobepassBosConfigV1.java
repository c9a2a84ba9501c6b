/*
 * Builds AdobepassBosConfigV1 values and converts them to and from JSON objects with stage and
 * prod keys. Each nested object goes to the AdobepassServerConfig adapter that Gson supplies at
 * construction. Keys the adapter does not recognise are skipped. Optional defaults, set through
 * the chained setters before reading, fill in a key that is missing or null.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AdobepassBosConfigV1 extends $AutoValue_AdobepassBosConfigV1 {

  AutoValue_AdobepassBosConfigV1(
      @Nullable AdobepassServerConfig stage,
      @Nullable AdobepassServerConfig prod) {
    super(stage, prod);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdobepassBosConfigV1> {
    private final TypeAdapter<AdobepassServerConfig> adobepassServerConfigAdapter;
    private AdobepassServerConfig defaultStage = null;
    private AdobepassServerConfig defaultProd = null;

    public GsonTypeAdapter(Gson gson) {
      this.adobepassServerConfigAdapter = gson.getAdapter(AdobepassServerConfig.class);
    }

    public GsonTypeAdapter setDefaultStage(AdobepassServerConfig defaultStage) {
      this.defaultStage = defaultStage;
      return this;
    }

    public GsonTypeAdapter setDefaultProd(AdobepassServerConfig defaultProd) {
      this.defaultProd = defaultProd;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdobepassBosConfigV1 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("stage");
      adobepassServerConfigAdapter.write(jsonWriter, object.stage());
      jsonWriter.name("prod");
      adobepassServerConfigAdapter.write(jsonWriter, object.prod());
      jsonWriter.endObject();
    }

    @Override
    public AdobepassBosConfigV1 read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object reads as a null config rather than an empty one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reading starts from the defaults, so a key that is absent or null keeps its default. For
      // example, after setDefaultProd(p), the input {"stage":{...}} yields prod p.
      AdobepassServerConfig stage = defaultStage;
      AdobepassServerConfig prod = defaultProd;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored here, so the nested adapter is never asked to read
        // a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "stage": {
            stage = adobepassServerConfigAdapter.read(jsonReader);
            break;
          }
          case "prod": {
            prod = adobepassServerConfigAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AdobepassBosConfigV1(stage, prod);
    }
  }

}
