/*
 * Reads and writes UnsupportedAsset values as JSON objects with only three keys: "assetID", "type"
 * and "expirationDate". The nested adapter works the same way as the Container one. Delegates are
 * fetched once from Gson, defaults seed each read, and null values and unknown keys leave those
 * defaults untouched. BaseAsset's dispatcher sends here every asset whose assetType matches
 * neither of its prefixes, so all other keys of such objects are dropped.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Instant;

/**
 * Passes the three values to the superclass in the order it receives them.
 */
final class AutoValue_UnsupportedAsset extends $AutoValue_UnsupportedAsset {
  AutoValue_UnsupportedAsset(String assetId, @Nullable String type, @Nullable Instant expirationDate) {
    super(assetId, type, expirationDate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UnsupportedAsset> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Instant> instant_adapter;
    private String defaultAssetId = null;
    private String defaultType = null;
    private Instant defaultExpirationDate = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.instant_adapter = gson.getAdapter(Instant.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UnsupportedAsset object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Output never includes "assetType", since UnsupportedAsset has no such accessor.
      jsonWriter.beginObject();
      jsonWriter.name("assetID");
      string_adapter.write(jsonWriter, object.assetId());
      jsonWriter.name("type");
      string_adapter.write(jsonWriter, object.type());
      jsonWriter.name("expirationDate");
      instant_adapter.write(jsonWriter, object.expirationDate());
      jsonWriter.endObject();
    }

    @Override
    public UnsupportedAsset read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String assetId = this.defaultAssetId;
      String type = this.defaultType;
      Instant expirationDate = this.defaultExpirationDate;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so "type": null leaves type at defaultType, which is null unless
        // set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "assetID": {
            assetId = string_adapter.read(jsonReader);
            break;
          }
          case "type": {
            type = string_adapter.read(jsonReader);
            break;
          }
          case "expirationDate": {
            expirationDate = instant_adapter.read(jsonReader);
            break;
          }
          // Everything else, "assetType" included, is skipped, so the value the BaseAsset
          // dispatcher chose on is discarded.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UnsupportedAsset(assetId, type, expirationDate);
    }

    /**
     * Setters change the defaults for every later read on this adapter and return it for chaining.
     */
    public GsonTypeAdapter setDefaultAssetId(String object) {
      this.defaultAssetId = object;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String object) {
      this.defaultType = object;
      return this;
    }

    public GsonTypeAdapter setDefaultExpirationDate(Instant object) {
      this.defaultExpirationDate = object;
      return this;
    }

  }

}
