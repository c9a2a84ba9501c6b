/*
 * Converts LinearBosConfigV1 to and from a JSON object with Gson's streaming API. String and
 * boolean values are handed to the adapters Gson supplies. The adapter holds per-field defaults
 * that read starts from, and the fluent setters change them for every later read by the same
 * adapter. read fills fields from the keys present, ignores unknown keys and JSON nulls, then
 * builds the value, whose constructor throws if any string is still null.
 */
package com.syladex.awe.atc.v5.model.bos.linear;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LinearBosConfigV1 extends $AutoValue_LinearBosConfigV1 {
  AutoValue_LinearBosConfigV1(
        String url,
        String rating,
        String title,
        String assetId,
        boolean requiresAuth) {
    // The null checks for the four strings happen in the superclass constructor.
    super(url, rating, title, assetId, requiresAuth);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LinearBosConfigV1> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    /**
     * Defaults start null, so unless the setters are used, a JSON object missing any of the four
     * string keys makes read throw.
     */
    private String defaultUrl = null;
    private String defaultRating = null;
    private String defaultTitle = null;
    private String defaultAssetId = null;
    private boolean defaultRequiresAuth = false;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.booleanAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setter returns this, so calls can be chained before the adapter is used.
     */
    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultRating(String defaultRating) {
      this.defaultRating = defaultRating;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultAssetId(String defaultAssetId) {
      this.defaultAssetId = defaultAssetId;
      return this;
    }

    public GsonTypeAdapter setDefaultRequiresAuth(boolean defaultRequiresAuth) {
      this.defaultRequiresAuth = defaultRequiresAuth;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LinearBosConfigV1 object) throws IOException {
      // A null value is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order and match the @SerializedName names, and the last two
      // use the accessor names.
      jsonWriter.beginObject();
      jsonWriter.name("linearUrl");
      stringAdapter.write(jsonWriter, object.url());
      jsonWriter.name("linearRating");
      stringAdapter.write(jsonWriter, object.rating());
      jsonWriter.name("containerTitle");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("assetId");
      stringAdapter.write(jsonWriter, object.assetId());
      jsonWriter.name("requiresAuth");
      booleanAdapter.write(jsonWriter, object.requiresAuth());
      jsonWriter.endObject();
    }

    @Override
    public LinearBosConfigV1 read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads back as a null reference.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = this.defaultUrl;
      String rating = this.defaultRating;
      String title = this.defaultTitle;
      String assetId = this.defaultAssetId;
      boolean requiresAuth = this.defaultRequiresAuth;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so the field keeps its default; for
        // example, {"requiresAuth": null} leaves requiresAuth false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins.
        switch (_name) {
          case "linearUrl": {
            url = stringAdapter.read(jsonReader);
            break;
          }
          case "linearRating": {
            rating = stringAdapter.read(jsonReader);
            break;
          }
          case "containerTitle": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "assetId": {
            assetId = stringAdapter.read(jsonReader);
            break;
          }
          case "requiresAuth": {
            requiresAuth = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException naming the first missing string, for example "Null url", when
      // neither the JSON nor a default supplied it.
      return new AutoValue_LinearBosConfigV1(url, rating, title, assetId, requiresAuth);
    }
  }
}
