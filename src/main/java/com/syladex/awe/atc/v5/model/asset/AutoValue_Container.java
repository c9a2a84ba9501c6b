/*
 * Converts Container values to and from JSON objects with Gson, and builds the concrete Container
 * type that holds them. The nested GsonTypeAdapter looks up one delegate adapter per field type
 * from the Gson instance when it is constructed. Its write method emits each field under a fixed
 * JSON name. Its read method walks an object's keys into local variables seeded from per-adapter
 * defaults, then calls the constructor once at the end. The setDefault methods change those seeds
 * for every later read on the same adapter instance, and they return the adapter so calls can be
 * chained.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.Images;
import com.syladex.awe.atc.v5.model.asset.subitem.Season;
import com.syladex.awe.atc.v5.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.model.asset.subitem.Sponsor;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.Instant;

/**
 * Concrete Container whose constructor passes all nineteen values to $AutoValue_Container in the
 * same order it receives them.
 */
final class AutoValue_Container extends $AutoValue_Container {
  /**
   * Argument order must match the superclass constructor parameter by parameter. read calls this
   * with its locals in this same order, so swapping two same-typed arguments such as title and
   * subtitle would still compile but would silently mix up the fields.
   */
  AutoValue_Container(
      String assetId,
      @Nullable Instant expirationDate,
      @Nullable String assetType,
      @Nullable Video mostRecentEpisode,
      @Nullable String type,
      String authId,
      String title,
      String subtitle,
      @Nullable String featureTitle,
      @Nullable String featureSubtitle,
      String description,
      List<Snipe> snipes,
      String shareURL,
      List<Images> images,
      @Nullable String mostRecentEpisodeId,
      Map<String, String> adParameters,
      String airingInformation,
      List<Season> seasons,
      List<Sponsor> showSponsors) {
    super(
        assetId,
        expirationDate,
        assetType,
        mostRecentEpisode,
        type,
        authId,
        title,
        subtitle,
        featureTitle,
        featureSubtitle,
        description,
        snipes,
        shareURL,
        images,
        mostRecentEpisodeId,
        adParameters,
        airingInformation,
        seasons,
        showSponsors);
  }

  /**
   * Streams one Container as a flat JSON object. Nested values such as mostRecentEpisode, the
   * lists and the ad map are handed to delegate adapters rather than parsed here.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Container> {
    /**
     * Delegates are resolved once in the constructor; string_adapter serves every String field,
     * twelve in all, so a custom String adapter on the Gson instance affects each of them.
     */
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Instant> instant_adapter;
    private final TypeAdapter<Video> video_adapter;
    private final TypeAdapter<List<Snipe>> list__snipe_adapter;
    private final TypeAdapter<List<Images>> list__images_adapter;
    private final TypeAdapter<Map<String, String>> map__string_string_adapter;
    private final TypeAdapter<List<Season>> list__season_adapter;
    private final TypeAdapter<List<Sponsor>> list__sponsor_adapter;
    /**
     * Value a field takes when its key is absent or explicitly null in the input; every scalar
     * field starts at null.
     */
    private String defaultAssetId = null;
    private Instant defaultExpirationDate = null;
    private String defaultAssetType = null;
    private Video defaultMostRecentEpisode = null;
    private String defaultType = null;
    private String defaultAuthId = null;
    private String defaultTitle = null;
    private String defaultSubtitle = null;
    private String defaultFeatureTitle = null;
    private String defaultFeatureSubtitle = null;
    private String defaultDescription = null;
    /**
     * Collection defaults start empty rather than null, so a Container read from JSON that lacks
     * "snipes", or has "snipes": null, gets Collections.emptyList(), which throws
     * UnsupportedOperationException on add.
     */
    private List<Snipe> defaultSnipes = Collections.emptyList();
    private String defaultShareURL = null;
    private List<Images> defaultImages = Collections.emptyList();
    private String defaultMostRecentEpisodeId = null;
    private Map<String, String> defaultAdParameters = Collections.emptyMap();
    private String defaultAiringInformation = null;
    private List<Season> defaultSeasons = Collections.emptyList();
    private List<Sponsor> defaultShowSponsors = Collections.emptyList();

    /**
     * Asking Gson for each adapter here means any adapter registered on that Gson for Instant,
     * Video or the element types is the one used, and lookups are not repeated on each read or
     * write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.instant_adapter = gson.getAdapter(Instant.class);
      this.video_adapter = gson.getAdapter(Video.class);
      // TypeToken.getParameterized returns a wildcard-typed token, so an unchecked cast is needed
      // to state the element type the returned adapter handles.
      this.list__snipe_adapter = (TypeAdapter<List<Snipe>>) gson.getAdapter(TypeToken.getParameterized(List.class, Snipe.class));
      this.list__images_adapter = (TypeAdapter<List<Images>>) gson.getAdapter(TypeToken.getParameterized(List.class, Images.class));
      this.map__string_string_adapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
      this.list__season_adapter = (TypeAdapter<List<Season>>) gson.getAdapter(TypeToken.getParameterized(List.class, Season.class));
      this.list__sponsor_adapter = (TypeAdapter<List<Sponsor>>) gson.getAdapter(TypeToken.getParameterized(List.class, Sponsor.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, Container object) throws IOException {
      // A null Container becomes a JSON null, mirroring read, which returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every field is written even when null; whether a null field keeps its name in the output
      // depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("assetID");
      string_adapter.write(jsonWriter, object.assetId());
      jsonWriter.name("expirationDate");
      instant_adapter.write(jsonWriter, object.expirationDate());
      jsonWriter.name("assetType");
      string_adapter.write(jsonWriter, object.assetType());
      jsonWriter.name("mostRecentEpisode");
      video_adapter.write(jsonWriter, object.mostRecentEpisode());
      jsonWriter.name("type");
      string_adapter.write(jsonWriter, object.type());
      jsonWriter.name("authId");
      string_adapter.write(jsonWriter, object.authId());
      jsonWriter.name("title");
      string_adapter.write(jsonWriter, object.title());
      jsonWriter.name("subtitle");
      string_adapter.write(jsonWriter, object.subtitle());
      jsonWriter.name("featureTitle");
      string_adapter.write(jsonWriter, object.featureTitle());
      jsonWriter.name("featureSubtitle");
      string_adapter.write(jsonWriter, object.featureSubtitle());
      jsonWriter.name("description");
      string_adapter.write(jsonWriter, object.description());
      jsonWriter.name("snipes");
      list__snipe_adapter.write(jsonWriter, object.snipes());
      jsonWriter.name("shareURL");
      string_adapter.write(jsonWriter, object.shareURL());
      jsonWriter.name("images");
      list__images_adapter.write(jsonWriter, object.images());
      jsonWriter.name("mostRecentEpisodeId");
      string_adapter.write(jsonWriter, object.mostRecentEpisodeId());
      jsonWriter.name("adParameters");
      map__string_string_adapter.write(jsonWriter, object.adParameters());
      jsonWriter.name("airingInformation");
      string_adapter.write(jsonWriter, object.airingInformation());
      jsonWriter.name("seasons");
      list__season_adapter.write(jsonWriter, object.seasons());
      jsonWriter.name("showSponsors");
      list__sponsor_adapter.write(jsonWriter, object.showSponsors());
      jsonWriter.endObject();
    }

    @Override
    public Container read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Container instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the current defaults, so a key missing from the input leaves that
      // default in the result. For example, after setDefaultTitle("x"), input {"assetID":"a"}
      // gives title() "x".
      String assetId = this.defaultAssetId;
      Instant expirationDate = this.defaultExpirationDate;
      String assetType = this.defaultAssetType;
      Video mostRecentEpisode = this.defaultMostRecentEpisode;
      String type = this.defaultType;
      String authId = this.defaultAuthId;
      String title = this.defaultTitle;
      String subtitle = this.defaultSubtitle;
      String featureTitle = this.defaultFeatureTitle;
      String featureSubtitle = this.defaultFeatureSubtitle;
      String description = this.defaultDescription;
      List<Snipe> snipes = this.defaultSnipes;
      String shareURL = this.defaultShareURL;
      List<Images> images = this.defaultImages;
      String mostRecentEpisodeId = this.defaultMostRecentEpisodeId;
      Map<String, String> adParameters = this.defaultAdParameters;
      String airingInformation = this.defaultAiringInformation;
      List<Season> seasons = this.defaultSeasons;
      List<Sponsor> showSponsors = this.defaultShowSponsors;
      // Keys may arrive in any order; if a key appears twice, the later value overwrites the
      // earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the field keeps its default, so {"title":null} behaves
        // exactly like leaving "title" out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly and case-sensitively, so a key spelled "assetId" is not recognised
        // and goes to the default branch.
        switch (_name) {
          case "assetID": {
            assetId = string_adapter.read(jsonReader);
            break;
          }
          case "expirationDate": {
            expirationDate = instant_adapter.read(jsonReader);
            break;
          }
          case "assetType": {
            assetType = string_adapter.read(jsonReader);
            break;
          }
          case "mostRecentEpisode": {
            mostRecentEpisode = video_adapter.read(jsonReader);
            break;
          }
          case "type": {
            type = string_adapter.read(jsonReader);
            break;
          }
          case "authId": {
            authId = string_adapter.read(jsonReader);
            break;
          }
          case "title": {
            title = string_adapter.read(jsonReader);
            break;
          }
          case "subtitle": {
            subtitle = string_adapter.read(jsonReader);
            break;
          }
          case "featureTitle": {
            featureTitle = string_adapter.read(jsonReader);
            break;
          }
          case "featureSubtitle": {
            featureSubtitle = string_adapter.read(jsonReader);
            break;
          }
          case "description": {
            description = string_adapter.read(jsonReader);
            break;
          }
          case "snipes": {
            snipes = list__snipe_adapter.read(jsonReader);
            break;
          }
          case "shareURL": {
            shareURL = string_adapter.read(jsonReader);
            break;
          }
          case "images": {
            images = list__images_adapter.read(jsonReader);
            break;
          }
          case "mostRecentEpisodeId": {
            mostRecentEpisodeId = string_adapter.read(jsonReader);
            break;
          }
          case "adParameters": {
            adParameters = map__string_string_adapter.read(jsonReader);
            break;
          }
          case "airingInformation": {
            airingInformation = string_adapter.read(jsonReader);
            break;
          }
          case "seasons": {
            seasons = list__season_adapter.read(jsonReader);
            break;
          }
          case "showSponsors": {
            showSponsors = list__sponsor_adapter.read(jsonReader);
            break;
          }
          // Unrecognised keys have their whole value skipped, nested objects and arrays included,
          // so extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Valid here because the loop only ends once hasNext reports the closing brace.
      jsonReader.endObject();
      // The Container is built only after the whole JSON object is consumed, so an exception from
      // any delegate read leaves no partly filled Container behind.
      return new AutoValue_Container(assetId, expirationDate, assetType, mostRecentEpisode, type, authId, title, subtitle, featureTitle, featureSubtitle, description, snipes, shareURL, images, mostRecentEpisodeId, adParameters, airingInformation, seasons, showSponsors);
    }

    /**
     * Each setter mutates this adapter and returns it for chaining; the new default applies to
     * every read made afterwards on this instance.
     */
    public GsonTypeAdapter setDefaultAssetId(String object) {
      this.defaultAssetId = object;
      return this;
    }

    public GsonTypeAdapter setDefaultExpirationDate(Instant object) {
      this.defaultExpirationDate = object;
      return this;
    }

    public GsonTypeAdapter setDefaultAssetType(String object) {
      this.defaultAssetType = object;
      return this;
    }

    public GsonTypeAdapter setDefaultMostRecentEpisode(Video object) {
      this.defaultMostRecentEpisode = object;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String object) {
      this.defaultType = object;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthId(String object) {
      this.defaultAuthId = object;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String object) {
      this.defaultTitle = object;
      return this;
    }

    public GsonTypeAdapter setDefaultSubtitle(String object) {
      this.defaultSubtitle = object;
      return this;
    }

    public GsonTypeAdapter setDefaultFeatureTitle(String object) {
      this.defaultFeatureTitle = object;
      return this;
    }

    public GsonTypeAdapter setDefaultFeatureSubtitle(String object) {
      this.defaultFeatureSubtitle = object;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String object) {
      this.defaultDescription = object;
      return this;
    }

    /**
     * The given list becomes the snipes value for each later read whose input has no non-null
     * "snipes".
     */
    public GsonTypeAdapter setDefaultSnipes(List<Snipe> object) {
      this.defaultSnipes = object;
      return this;
    }

    public GsonTypeAdapter setDefaultShareURL(String object) {
      this.defaultShareURL = object;
      return this;
    }

    public GsonTypeAdapter setDefaultImages(List<Images> object) {
      this.defaultImages = object;
      return this;
    }

    public GsonTypeAdapter setDefaultMostRecentEpisodeId(String object) {
      this.defaultMostRecentEpisodeId = object;
      return this;
    }

    public GsonTypeAdapter setDefaultAdParameters(Map<String, String> object) {
      this.defaultAdParameters = object;
      return this;
    }

    public GsonTypeAdapter setDefaultAiringInformation(String object) {
      this.defaultAiringInformation = object;
      return this;
    }

    public GsonTypeAdapter setDefaultSeasons(List<Season> object) {
      this.defaultSeasons = object;
      return this;
    }

    public GsonTypeAdapter setDefaultShowSponsors(List<Sponsor> object) {
      this.defaultShowSponsors = object;
      return this;
    }

  }

}
