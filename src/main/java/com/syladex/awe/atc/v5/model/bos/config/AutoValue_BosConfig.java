/*
 * Adds the concrete BosConfig class and a Gson TypeAdapter for the JSON object with the keys
 * anvato, adobepass, chromecast and linear. At construction, the adapter asks Gson for one List
 * adapter per entry type; each list's elements go through whatever adapter Gson holds for that
 * type. Each list starts from its adapter default and is replaced only by a non-null JSON value
 * for its key. Unknown keys are skipped. The chained setters change the defaults for later reads.
 */
package com.syladex.awe.atc.v5.model.bos.config;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.bos.adobepass.AdobepassBosDataV1;
import com.syladex.awe.atc.v5.model.bos.anvato.AnvatoBosDataV1;
import com.syladex.awe.atc.v5.model.bos.chromecast.ChromecastDataV1;
import com.syladex.awe.atc.v5.model.bos.linear.LinearDataV1;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_BosConfig extends $AutoValue_BosConfig {

  AutoValue_BosConfig(
      @Nullable List<AnvatoBosDataV1> anvato,
      @Nullable List<AdobepassBosDataV1> adobepass,
      @Nullable List<ChromecastDataV1> chromecast,
      @Nullable List<LinearDataV1> linear) {
    super(anvato, adobepass, chromecast, linear);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BosConfig> {
    private final TypeAdapter<List<AnvatoBosDataV1>> anvatoListAdapter;
    private final TypeAdapter<List<AdobepassBosDataV1>> adobepassListAdapter;
    private final TypeAdapter<List<ChromecastDataV1>> chromecastListAdapter;
    private final TypeAdapter<List<LinearDataV1>> linearListAdapter;
    /**
     * The defaults are null. A list set here is passed by reference into every config read without
     * that key, so those configs share one list object.
     */
    private List<AnvatoBosDataV1> defaultAnvato = null;
    private List<AdobepassBosDataV1> defaultAdobepass = null;
    private List<ChromecastDataV1> defaultChromecast = null;
    private List<LinearDataV1> defaultLinear = null;

    public GsonTypeAdapter(Gson gson) {
      // TypeToken.getParameterized builds the type List<AnvatoBosDataV1> at run time. The cast is
      // unchecked because getAdapter, given that token, is declared to return an adapter of a
      // wildcard type.
      this.anvatoListAdapter = (TypeAdapter<List<AnvatoBosDataV1>>) gson.getAdapter(TypeToken.getParameterized(List.class, AnvatoBosDataV1.class));
      this.adobepassListAdapter = (TypeAdapter<List<AdobepassBosDataV1>>) gson.getAdapter(TypeToken.getParameterized(List.class, AdobepassBosDataV1.class));
      this.chromecastListAdapter = (TypeAdapter<List<ChromecastDataV1>>) gson.getAdapter(TypeToken.getParameterized(List.class, ChromecastDataV1.class));
      this.linearListAdapter = (TypeAdapter<List<LinearDataV1>>) gson.getAdapter(TypeToken.getParameterized(List.class, LinearDataV1.class));
    }

    public GsonTypeAdapter setDefaultAnvato(List<AnvatoBosDataV1> defaultAnvato) {
      this.defaultAnvato = defaultAnvato;
      return this;
    }

    public GsonTypeAdapter setDefaultAdobepass(List<AdobepassBosDataV1> defaultAdobepass) {
      this.defaultAdobepass = defaultAdobepass;
      return this;
    }

    public GsonTypeAdapter setDefaultChromecast(List<ChromecastDataV1> defaultChromecast) {
      this.defaultChromecast = defaultChromecast;
      return this;
    }

    public GsonTypeAdapter setDefaultLinear(List<LinearDataV1> defaultLinear) {
      this.defaultLinear = defaultLinear;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BosConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("anvato");
      anvatoListAdapter.write(jsonWriter, object.anvato());
      jsonWriter.name("adobepass");
      adobepassListAdapter.write(jsonWriter, object.adobepass());
      jsonWriter.name("chromecast");
      chromecastListAdapter.write(jsonWriter, object.chromecast());
      jsonWriter.name("linear");
      linearListAdapter.write(jsonWriter, object.linear());
      jsonWriter.endObject();
    }

    @Override
    public BosConfig read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole config yields null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<AnvatoBosDataV1> anvato = defaultAnvato;
      List<AdobepassBosDataV1> adobepass = defaultAdobepass;
      List<ChromecastDataV1> chromecast = defaultChromecast;
      List<LinearDataV1> linear = defaultLinear;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value keeps the default, so {"anvato":null} reads the same as leaving the anvato
        // key out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "anvato": {
            anvato = anvatoListAdapter.read(jsonReader);
            break;
          }
          case "adobepass": {
            adobepass = adobepassListAdapter.read(jsonReader);
            break;
          }
          case "chromecast": {
            chromecast = chromecastListAdapter.read(jsonReader);
            break;
          }
          case "linear": {
            linear = linearListAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key has its value skipped, so the JSON may carry more services than the
            // four this class knows.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"chromecast":[{"version":1,"data":{"enabled":true}}]} gives null anvato,
      // adobepass and linear (when no defaults are set) and a one-entry chromecast list.
      return new AutoValue_BosConfig(anvato, adobepass, chromecast, linear);
    }
  }

}
