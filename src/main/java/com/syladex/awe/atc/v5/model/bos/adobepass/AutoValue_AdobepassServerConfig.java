/*
 * Builds AdobepassServerConfig values and converts them to and from JSON objects with url,
 * requestorid and signedrequestorid keys. Each string goes to the String adapter that Gson
 * supplies at construction. Chained setters set per-field defaults before reading, and a field
 * loses its default only to a non-null value in the input. Unknown keys are skipped.
 */
package com.syladex.awe.atc.v5.model.bos.adobepass;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AdobepassServerConfig extends $AutoValue_AdobepassServerConfig {

  AutoValue_AdobepassServerConfig(
      @Nullable String url,
      @Nullable String requestorId,
      @Nullable String signedRequestorId) {
    super(url, requestorId, signedRequestorId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdobepassServerConfig> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultUrl = null;
    private String defaultRequestorId = null;
    private String defaultSignedRequestorId = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultRequestorId(String defaultRequestorId) {
      this.defaultRequestorId = defaultRequestorId;
      return this;
    }

    public GsonTypeAdapter setDefaultSignedRequestorId(String defaultSignedRequestorId) {
      this.defaultSignedRequestorId = defaultSignedRequestorId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdobepassServerConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      stringAdapter.write(jsonWriter, object.url());
      // Keys are written in a fixed order: url, requestorid, signedrequestorid. The reader accepts
      // them in any order.
      jsonWriter.name("requestorid");
      stringAdapter.write(jsonWriter, object.requestorId());
      jsonWriter.name("signedrequestorid");
      stringAdapter.write(jsonWriter, object.signedRequestorId());
      jsonWriter.endObject();
    }

    @Override
    public AdobepassServerConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        // A JSON null returns a null config, not one filled with defaults.
        return null;
      }
      jsonReader.beginObject();
      // For example, after setDefaultUrl(u), the input {"url":null,"requestorid":"r"} gives url u,
      // requestorId r and signedRequestorId null. The null url is skipped below and the third key
      // is absent.
      String url = defaultUrl;
      String requestorId = defaultRequestorId;
      String signedRequestorId = defaultSignedRequestorId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive. A key such as "requestorId" falls to default and
        // is skipped, leaving that field at its default.
        switch (_name) {
          case "url": {
            url = stringAdapter.read(jsonReader);
            break;
          }
          case "requestorid": {
            requestorId = stringAdapter.read(jsonReader);
            break;
          }
          case "signedrequestorid": {
            signedRequestorId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any field may still be null here, and the value class accepts that. With no defaults set,
      // an empty object {} yields a config whose fields are all null.
      return new AutoValue_AdobepassServerConfig(url, requestorId, signedRequestorId);
    }
  }

}
