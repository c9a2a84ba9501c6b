/*
 * Maps a splash sponsor record (six strings, two Joda Instant dates and a platform list) to and
 * from JSON through GsonTypeAdapter. The write method emits all nine properties under their own
 * names. The read method fills locals from per-adapter defaults, overwrites those that are present
 * and non-null in the JSON, skips the rest, and builds AutoValue_SplashSponsor. How the two dates
 * look in JSON comes entirely from the Instant adapter that the supplied Gson provides.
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
import java.util.List;

import org.joda.time.Instant;

final class AutoValue_SplashSponsor extends $AutoValue_SplashSponsor {

  /**
   * Only the two dates are marked nullable, and forPlatform reads as an empty list by default
   * rather than null.
   */
  AutoValue_SplashSponsor(
      final String oid,
      final String brand,
      final String sponsorTarget,
      final String showAssetId,
      final String sponsorId,
      final String sponsorURL,
      @Nullable final Instant availableDate,
      @Nullable final Instant expirationDate,
      final List<String> forPlatform) {
    super(
        oid,
        brand,
        sponsorTarget,
        showAssetId,
        sponsorId,
        sponsorURL,
        availableDate,
        expirationDate,
        forPlatform);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<SplashSponsor> {

    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Instant> instant_adapter;
    private final TypeAdapter<List<String>> list__string_adapter;
    private String defaultOid = null;
    private String defaultBrand = null;
    private String defaultSponsorTarget = null;
    private String defaultShowAssetId = null;
    private String defaultSponsorId = null;
    private String defaultSponsorURL = null;
    private Instant defaultAvailableDate = null;
    private Instant defaultExpirationDate = null;
    /**
     * The default is the same empty list each time, so an object read without forPlatform gets an
     * empty list, not null.
     */
    private List<String> defaultForPlatform = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      // The Instant adapter is fetched from Gson once here, so the date format used by read and
      // write is fixed by how that Gson was built.
      this.instant_adapter = gson.getAdapter(Instant.class);
      // A parameterized TypeToken keeps the String element type that the List class alone would
      // lose to erasure; the cast is unchecked.
      this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, SplashSponsor object) throws IOException {
      // A null sponsor becomes JSON null, mirrored by the NULL check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("oid");
      string_adapter.write(jsonWriter, object.oid());
      jsonWriter.name("brand");
      string_adapter.write(jsonWriter, object.brand());
      jsonWriter.name("sponsorTarget");
      string_adapter.write(jsonWriter, object.sponsorTarget());
      jsonWriter.name("showAssetId");
      string_adapter.write(jsonWriter, object.showAssetId());
      jsonWriter.name("sponsorId");
      string_adapter.write(jsonWriter, object.sponsorId());
      jsonWriter.name("sponsorURL");
      string_adapter.write(jsonWriter, object.sponsorURL());
      jsonWriter.name("availableDate");
      // A null date is passed to the Instant adapter as is, and what gets written for null is up
      // to that adapter.
      instant_adapter.write(jsonWriter, object.availableDate());
      jsonWriter.name("expirationDate");
      instant_adapter.write(jsonWriter, object.expirationDate());
      jsonWriter.name("forPlatform");
      list__string_adapter.write(jsonWriter, object.forPlatform());
      jsonWriter.endObject();
    }

    @Override
    public SplashSponsor read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All nine locals begin at the configured defaults. A sparse object such as {"oid": "a"}
      // yields oid "a" with every other property at its default.
      String oid = defaultOid;
      String brand = defaultBrand;
      String sponsorTarget = defaultSponsorTarget;
      String showAssetId = defaultShowAssetId;
      String sponsorId = defaultSponsorId;
      String sponsorURL = defaultSponsorURL;
      Instant availableDate = defaultAvailableDate;
      Instant expirationDate = defaultExpirationDate;
      List<String> forPlatform = defaultForPlatform;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null never reaches an adapter: it is consumed and the default stays. For example,
        // {"expirationDate": null} leaves expirationDate at defaultExpirationDate.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "oid": {
            oid = string_adapter.read(jsonReader);
            break;
          }
          case "brand": {
            brand = string_adapter.read(jsonReader);
            break;
          }
          case "sponsorTarget": {
            sponsorTarget = string_adapter.read(jsonReader);
            break;
          }
          case "showAssetId": {
            showAssetId = string_adapter.read(jsonReader);
            break;
          }
          case "sponsorId": {
            sponsorId = string_adapter.read(jsonReader);
            break;
          }
          case "sponsorURL": {
            sponsorURL = string_adapter.read(jsonReader);
            break;
          }
          case "availableDate": {
            availableDate = instant_adapter.read(jsonReader);
            break;
          }
          case "expirationDate": {
            expirationDate = instant_adapter.read(jsonReader);
            break;
          }
          case "forPlatform": {
            forPlatform = list__string_adapter.read(jsonReader);
            break;
          }
          // Name matching in this switch is exact, so members with other names, including names
          // that differ only in case, are skipped.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order. All six strings share a type, so a
      // reorder here would compile yet scramble the fields.
      return new AutoValue_SplashSponsor(
          oid,
          brand,
          sponsorTarget,
          showAssetId,
          sponsorId,
          sponsorURL,
          availableDate,
          expirationDate,
          forPlatform);
    }

    /**
     * Setters change this adapter's defaults and return it for chaining; only reads started after
     * the call see the new value.
     */
    public GsonTypeAdapter setDefaultOid(String defaultOid) {
      this.defaultOid = defaultOid;
      return this;
    }

    public GsonTypeAdapter setDefaultBrand(String defaultBrand) {
      this.defaultBrand = defaultBrand;
      return this;
    }

    public GsonTypeAdapter setDefaultSponsorTarget(String defaultSponsorTarget) {
      this.defaultSponsorTarget = defaultSponsorTarget;
      return this;
    }

    public GsonTypeAdapter setDefaultShowAssetId(String defaultShowAssetId) {
      this.defaultShowAssetId = defaultShowAssetId;
      return this;
    }

    public GsonTypeAdapter setDefaultSponsorId(String defaultSponsorId) {
      this.defaultSponsorId = defaultSponsorId;
      return this;
    }

    public GsonTypeAdapter setDefaultSponsorURL(String defaultSponsorURL) {
      this.defaultSponsorURL = defaultSponsorURL;
      return this;
    }

    public GsonTypeAdapter setDefaultAvailableDate(Instant defaultAvailableDate) {
      this.defaultAvailableDate = defaultAvailableDate;
      return this;
    }

    public GsonTypeAdapter setDefaultExpirationDate(Instant defaultExpirationDate) {
      this.defaultExpirationDate = defaultExpirationDate;
      return this;
    }

    /**
     * The list is kept by reference and passed unchanged to every object read without forPlatform;
     * null makes absence read as null.
     */
    public GsonTypeAdapter setDefaultForPlatform(List<String> defaultForPlatform) {
      this.defaultForPlatform = defaultForPlatform;
      return this;
    }

  }

}
