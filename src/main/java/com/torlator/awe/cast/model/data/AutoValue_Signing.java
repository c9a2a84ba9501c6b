/*
 * Concrete Signing value plus a Gson TypeAdapter that writes its three properties under the keys
 * "assetId", "signedUrl" and "sendersAuthorized" and reads them back in any order. Each read seeds
 * locals from the adapter's defaults and overwrites only the keys that are present with non-null
 * values. It then builds the value in one constructor call. Defaults are set through chained
 * setters and apply to later reads on the same instance.
 */
package com.torlator.awe.cast.model.data;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Signing extends $AutoValue_Signing {

  AutoValue_Signing(
      final String assetId,
      @Nullable final String signedUrl,
      final boolean sendersAuthorized) {
    super(assetId, signedUrl, sendersAuthorized);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Signing> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    /**
     * Both string defaults start null, so input that lacks "assetId" passes null into the
     * constructor unless setDefaultAssetId was called first.
     */
    private String defaultAssetId = null;
    private String defaultSignedUrl = null;
    private boolean defaultSendersAuthorized = false;

    public GsonTypeAdapter(Gson gson) {
      stringAdapter = gson.getAdapter(String.class);
      booleanAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultAssetId(String defaultAssetId) {
      this.defaultAssetId = defaultAssetId;
      return this;
    }

    public GsonTypeAdapter setDefaultSignedUrl(String defaultSignedUrl) {
      this.defaultSignedUrl = defaultSignedUrl;
      return this;
    }

    /**
     * Each setter returns this, so defaults can be chained when the adapter is built, e.g. new
     * GsonTypeAdapter(gson).setDefaultSendersAuthorized(true).
     */
    public GsonTypeAdapter setDefaultSendersAuthorized(boolean defaultSendersAuthorized) {
      this.defaultSendersAuthorized = defaultSendersAuthorized;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Signing object) throws IOException {
      // A null Signing is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, but read does not depend on that order.
      jsonWriter.beginObject();
      jsonWriter.name("assetId");
      stringAdapter.write(jsonWriter, object.assetId());
      jsonWriter.name("signedUrl");
      stringAdapter.write(jsonWriter, object.signedUrl());
      jsonWriter.name("sendersAuthorized");
      booleanAdapter.write(jsonWriter, object.sendersAuthorized());
      jsonWriter.endObject();
    }

    @Override
    public Signing read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String assetId = defaultAssetId;
      String signedUrl = defaultSignedUrl;
      boolean sendersAuthorized = defaultSendersAuthorized;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is skipped. So "signedUrl": null yields the default signedUrl;
        // it does not override a non-null default with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "assetId": {
            assetId = stringAdapter.read(jsonReader);
            break;
          }
          case "signedUrl": {
            signedUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "sendersAuthorized": {
            sendersAuthorized = booleanAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key has its whole value skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Signing(
          assetId,
          signedUrl,
          sendersAuthorized);
    }
  }

}
