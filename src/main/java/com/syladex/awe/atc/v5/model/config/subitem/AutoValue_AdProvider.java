/*
 * Serializes and deserializes the ten ad provider settings with Gson's streaming API.
 * GsonTypeAdapter writes each property under a fixed JSON name. On reading, it walks the object's
 * members into local variables and then hands them to the AutoValue_AdProvider constructor.
 * Properties that are absent from the JSON, or present as JSON null, fall back to per-adapter
 * defaults that the chainable setDefault methods change. Those defaults are mutable state on the
 * adapter instance, so they must be set before read is called, and they apply to every later read
 * through that instance.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Value type that read below instantiates; it adds no state of its own and passes all ten values
 * straight to the superclass.
 */
final class AutoValue_AdProvider extends $AutoValue_AdProvider {

  /**
   * Parameter order must match both the superclass constructor and the order in which read passes
   * its locals. The three IDs are primitive longs and can never be null, while the AppleTV and
   * FireTV profiles are the only parameters marked nullable.
   */
  AutoValue_AdProvider(
      final String adProviderProfile,
      final String adProviderProfileAndroid,
      @Nullable final String adProviderProfileAppleTV,
      @Nullable final String adProviderProfileFireTV,
      final long adProviderNetworkID,
      final long adProviderSiteSectionNetworkID,
      final long adProviderVideoAssetNetworkID,
      final Map<String, String> adProviderSiteSectionCustomID,
      final String adProviderServerURL,
      final String adProviderLiveVideoAssetID) {
    super(
        adProviderProfile,
        adProviderProfileAndroid,
        adProviderProfileAppleTV,
        adProviderProfileFireTV,
        adProviderNetworkID,
        adProviderSiteSectionNetworkID,
        adProviderVideoAssetNetworkID,
        adProviderSiteSectionCustomID,
        adProviderServerURL,
        adProviderLiveVideoAssetID);
  }

  /**
   * Each instance keeps its own default values, so adapters with different defaults can exist side
   * by side for the same Gson.
   */
  static public final class GsonTypeAdapter extends TypeAdapter<AdProvider> {

    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Long> long__adapter;
    /**
     * Resolved through a parameterized TypeToken because Map<String, String> erases to Map at
     * runtime; the unchecked cast in the constructor restores the generic type.
     */
    private final TypeAdapter<Map<String, String>> map__string_string_adapter;
    private String defaultAdProviderProfile = null;
    private String defaultAdProviderProfileAndroid = null;
    private String defaultAdProviderProfileAppleTV = null;
    private String defaultAdProviderProfileFireTV = null;
    /**
     * A missing or null ID reads as 0 unless a setter changes this default, so a stored 0 cannot
     * be told apart from an absent value.
     */
    private long defaultAdProviderNetworkID = 0L;
    private long defaultAdProviderSiteSectionNetworkID = 0L;
    private long defaultAdProviderVideoAssetNetworkID = 0L;
    /**
     * A missing custom-ID map becomes this empty map rather than null, and the same instance is
     * passed to the constructor for every object read without that member.
     */
    private Map<String, String> defaultAdProviderSiteSectionCustomID = Collections.emptyMap();
    private String defaultAdProviderServerURL = null;
    private String defaultAdProviderLiveVideoAssetID = null;

    /**
     * Looks up the delegate adapters once, so every read and write reuses them instead of querying
     * Gson for each value.
     */
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.long__adapter = gson.getAdapter(Long.class);
      this.map__string_string_adapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, AdProvider object) throws IOException {
      // A null AdProvider is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Properties are written in this fixed order. A null String passes through the string
      // adapter as a JSON null, so whether its name is emitted depends on the writer's
      // null-serialization setting.
      jsonWriter.name("adProviderProfile");
      string_adapter.write(jsonWriter, object.adProviderProfile());
      jsonWriter.name("adProviderProfileAndroid");
      string_adapter.write(jsonWriter, object.adProviderProfileAndroid());
      jsonWriter.name("adProviderProfileAppleTV");
      string_adapter.write(jsonWriter, object.adProviderProfileAppleTV());
      jsonWriter.name("adProviderProfileFireTV");
      string_adapter.write(jsonWriter, object.adProviderProfileFireTV());
      jsonWriter.name("adProviderNetworkID");
      long__adapter.write(jsonWriter, object.adProviderNetworkID());
      jsonWriter.name("adProviderSiteSectionNetworkID");
      long__adapter.write(jsonWriter, object.adProviderSiteSectionNetworkID());
      jsonWriter.name("adProviderVideoAssetNetworkID");
      long__adapter.write(jsonWriter, object.adProviderVideoAssetNetworkID());
      jsonWriter.name("adProviderSiteSectionCustomID");
      map__string_string_adapter.write(jsonWriter, object.adProviderSiteSectionCustomID());
      jsonWriter.name("adProviderServerURL");
      string_adapter.write(jsonWriter, object.adProviderServerURL());
      jsonWriter.name("adProviderLiveVideoAssetID");
      string_adapter.write(jsonWriter, object.adProviderLiveVideoAssetID());
      jsonWriter.endObject();
    }

    @Override
    public AdProvider read(JsonReader jsonReader) throws IOException {
      // Consumes a top-level JSON null and yields null instead of failing at beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every property starts at its configured default, so members missing from the JSON keep
      // that value.
      String adProviderProfile = defaultAdProviderProfile;
      String adProviderProfileAndroid = defaultAdProviderProfileAndroid;
      String adProviderProfileAppleTV = defaultAdProviderProfileAppleTV;
      String adProviderProfileFireTV = defaultAdProviderProfileFireTV;
      long adProviderNetworkID = defaultAdProviderNetworkID;
      long adProviderSiteSectionNetworkID = defaultAdProviderSiteSectionNetworkID;
      long adProviderVideoAssetNetworkID = defaultAdProviderVideoAssetNetworkID;
      Map<String, String> adProviderSiteSectionCustomID = defaultAdProviderSiteSectionCustomID;
      String adProviderServerURL = defaultAdProviderServerURL;
      String adProviderLiveVideoAssetID = defaultAdProviderLiveVideoAssetID;
      while (jsonReader.hasNext()) {
        // Members may come in any order; if a name repeats, the later value overwrites the earlier
        // one.
        String _name = jsonReader.nextName();
        // A member holding JSON null is consumed and ignored, which leaves the default in place.
        // For example, {"adProviderNetworkID": null} still reads as 0, and the long fields are
        // never unboxed from a null read.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "adProviderProfile": {
            adProviderProfile = string_adapter.read(jsonReader);
            break;
          }
          case "adProviderProfileAndroid": {
            adProviderProfileAndroid = string_adapter.read(jsonReader);
            break;
          }
          case "adProviderProfileAppleTV": {
            adProviderProfileAppleTV = string_adapter.read(jsonReader);
            break;
          }
          case "adProviderProfileFireTV": {
            adProviderProfileFireTV = string_adapter.read(jsonReader);
            break;
          }
          case "adProviderNetworkID": {
            adProviderNetworkID = long__adapter.read(jsonReader);
            break;
          }
          case "adProviderSiteSectionNetworkID": {
            adProviderSiteSectionNetworkID = long__adapter.read(jsonReader);
            break;
          }
          case "adProviderVideoAssetNetworkID": {
            adProviderVideoAssetNetworkID = long__adapter.read(jsonReader);
            break;
          }
          case "adProviderSiteSectionCustomID": {
            adProviderSiteSectionCustomID = map__string_string_adapter.read(jsonReader);
            break;
          }
          case "adProviderServerURL": {
            adProviderServerURL = string_adapter.read(jsonReader);
            break;
          }
          case "adProviderLiveVideoAssetID": {
            adProviderLiveVideoAssetID = string_adapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped whole, nested values included, so extra fields do not break
          // parsing. For example, {"adProviderNetworkID": 42, "extra": [1]} yields network ID 42,
          // with every other property at its default.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The locals go to the constructor in declaration order, which must match
      // AutoValue_AdProvider's parameter list. Several parameters share a type, so a swap would
      // not be caught by the compiler.
      return new AutoValue_AdProvider(
          adProviderProfile,
          adProviderProfileAndroid,
          adProviderProfileAppleTV,
          adProviderProfileFireTV,
          adProviderNetworkID,
          adProviderSiteSectionNetworkID,
          adProviderVideoAssetNetworkID,
          adProviderSiteSectionCustomID,
          adProviderServerURL,
          adProviderLiveVideoAssetID);
    }

    /**
     * Each setter changes the default for one property and returns this so calls can be chained;
     * it affects only reads started afterwards.
     */
    public GsonTypeAdapter setDefaultAdProviderProfile(String defaultAdProviderProfile) {
      this.defaultAdProviderProfile = defaultAdProviderProfile;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderProfileAndroid(String defaultAdProviderProfileAndroid) {
      this.defaultAdProviderProfileAndroid = defaultAdProviderProfileAndroid;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderProfileAppleTV(String defaultAdProviderProfileAppleTV) {
      this.defaultAdProviderProfileAppleTV = defaultAdProviderProfileAppleTV;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderProfileFireTV(String defaultAdProviderProfileFireTV) {
      this.defaultAdProviderProfileFireTV = defaultAdProviderProfileFireTV;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderNetworkID(long defaultAdProviderNetworkID) {
      this.defaultAdProviderNetworkID = defaultAdProviderNetworkID;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderSiteSectionNetworkID(long defaultAdProviderSiteSectionNetworkID) {
      this.defaultAdProviderSiteSectionNetworkID = defaultAdProviderSiteSectionNetworkID;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderVideoAssetNetworkID(long defaultAdProviderVideoAssetNetworkID) {
      this.defaultAdProviderVideoAssetNetworkID = defaultAdProviderVideoAssetNetworkID;
      return this;
    }

    /**
     * The map is stored by reference and reused for every object read without that member; passing
     * null makes a missing map read as null.
     */
    public GsonTypeAdapter setDefaultAdProviderSiteSectionCustomID(Map<String, String> defaultAdProviderSiteSectionCustomID) {
      this.defaultAdProviderSiteSectionCustomID = defaultAdProviderSiteSectionCustomID;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderServerURL(String defaultAdProviderServerURL) {
      this.defaultAdProviderServerURL = defaultAdProviderServerURL;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProviderLiveVideoAssetID(String defaultAdProviderLiveVideoAssetID) {
      this.defaultAdProviderLiveVideoAssetID = defaultAdProviderLiveVideoAssetID;
      return this;
    }

  }

}
