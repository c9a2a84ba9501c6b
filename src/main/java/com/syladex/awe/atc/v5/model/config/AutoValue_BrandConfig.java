/*
 * Turns JSON objects into BrandConfig values and back using Gson. GsonTypeAdapter fetches one
 * delegate adapter per field type from the Gson instance when it is built. read starts every field
 * from a per-adapter default and overwrites it with each recognised non-null JSON member. It then
 * passes the result to the AutoValue_BrandConfig constructor, whose null checks decide whether the
 * object is valid. write emits all thirteen members in a fixed order, and the setDefault methods
 * change state the adapter keeps, so they affect every read made after them.
 */
package com.syladex.awe.atc.v5.model.config;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.config.subitem.AdProvider;
import com.syladex.awe.atc.v5.model.config.subitem.CustomValues;
import com.syladex.awe.atc.v5.model.config.subitem.FeatureScreenSettings;
import com.syladex.awe.atc.v5.model.config.subitem.SplashSponsor;
import com.syladex.awe.atc.v5.model.config.subitem.TvRatingPolicy;
import com.syladex.awe.atc.v5.model.config.subitem.Update;
import com.syladex.awe.atc.v5.model.config.subitem.Urls;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Final concrete BrandConfig; it adds no state and forwards its arguments to the
 * $AutoValue_BrandConfig constructor, where the null checks run.
 */
final class AutoValue_BrandConfig extends $AutoValue_BrandConfig {
  AutoValue_BrandConfig(
      String baseServiceURL,
      Urls urls,
      String channelName,
      String networkId,
      String slotProfile,
      String feedbackEmailAddress,
      String feedbackEmailSubject,
      List<SplashSponsor> splashSponsor,
      AdProvider adProvider,
      List<Update> update,
      List<TvRatingPolicy> tvRatingPolicies,
      @Nullable FeatureScreenSettings featureScreenSettings,
      @Nullable CustomValues customValues) {
    super(baseServiceURL, urls, channelName, networkId, slotProfile, feedbackEmailAddress, feedbackEmailSubject, splashSponsor, adProvider, update, tvRatingPolicies, featureScreenSettings, customValues);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BrandConfig> {
    /**
     * One adapter serves all six String members.
     */
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Urls> urls_adapter;
    /**
     * List adapters are looked up by the full parameterised type, so Gson reads elements as
     * SplashSponsor, Update or TvRatingPolicy rather than as untyped values.
     */
    private final TypeAdapter<List<SplashSponsor>> list__splashSponsor_adapter;
    private final TypeAdapter<AdProvider> adProvider_adapter;
    private final TypeAdapter<List<Update>> list__update_adapter;
    private final TypeAdapter<List<TvRatingPolicy>> list__tvRatingPolicy_adapter;
    private final TypeAdapter<FeatureScreenSettings> featureScreenSettings_adapter;
    private final TypeAdapter<CustomValues> customValues_adapter;
    /**
     * These are the fallbacks used when a member is missing or explicitly null in the JSON.
     * Required values start as null, so by default a JSON object without channelName makes read
     * fail with NullPointerException("Null channelName") from the constructor.
     */
    private String defaultBaseServiceURL = null;
    private Urls defaultUrls = null;
    private String defaultChannelName = null;
    private String defaultNetworkId = null;
    private String defaultSlotProfile = null;
    private String defaultFeedbackEmailAddress = null;
    private String defaultFeedbackEmailSubject = null;
    /**
     * The three lists default to an empty list instead of null, so splashSponsor, update and
     * tvRatingPolicies may be omitted from the JSON without failing the constructor's checks.
     */
    private List<SplashSponsor> defaultSplashSponsor = Collections.emptyList();
    private AdProvider defaultAdProvider = null;
    private List<Update> defaultUpdate = Collections.emptyList();
    private List<TvRatingPolicy> defaultTvRatingPolicies = Collections.emptyList();
    private FeatureScreenSettings defaultFeatureScreenSettings = null;
    private CustomValues defaultCustomValues = null;

    /**
     * Every delegate adapter is looked up once here, and read and write reuse it. The casts are
     * needed because getParameterized returns a wildcard TypeToken.
     */
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.urls_adapter = gson.getAdapter(Urls.class);
      this.list__splashSponsor_adapter = (TypeAdapter<List<SplashSponsor>>) gson.getAdapter(TypeToken.getParameterized(List.class, SplashSponsor.class));
      this.adProvider_adapter = gson.getAdapter(AdProvider.class);
      this.list__update_adapter = (TypeAdapter<List<Update>>) gson.getAdapter(TypeToken.getParameterized(List.class, Update.class));
      this.list__tvRatingPolicy_adapter = (TypeAdapter<List<TvRatingPolicy>>) gson.getAdapter(TypeToken.getParameterized(List.class, TvRatingPolicy.class));
      this.featureScreenSettings_adapter = gson.getAdapter(FeatureScreenSettings.class);
      this.customValues_adapter = gson.getAdapter(CustomValues.class);
    }

    /**
     * Each setter returns this, so defaults can be chained after construction, as in new
     * AutoValue_BrandConfig.GsonTypeAdapter(gson).setDefaultNetworkId(a).setDefaultSlotProfile(b).
     * No setter checks its argument, and passing null puts that member back to having no usable
     * default.
     */
    public GsonTypeAdapter setDefaultBaseServiceURL(String defaultBaseServiceURL) {
      this.defaultBaseServiceURL = defaultBaseServiceURL;
      return this;
    }

    public GsonTypeAdapter setDefaultUrls(Urls defaultUrls) {
      this.defaultUrls = defaultUrls;
      return this;
    }

    public GsonTypeAdapter setDefaultChannelName(String defaultChannelName) {
      this.defaultChannelName = defaultChannelName;
      return this;
    }

    public GsonTypeAdapter setDefaultNetworkId(String defaultNetworkId) {
      this.defaultNetworkId = defaultNetworkId;
      return this;
    }

    public GsonTypeAdapter setDefaultSlotProfile(String defaultSlotProfile) {
      this.defaultSlotProfile = defaultSlotProfile;
      return this;
    }

    public GsonTypeAdapter setDefaultFeedbackEmailAddress(String defaultFeedbackEmailAddress) {
      this.defaultFeedbackEmailAddress = defaultFeedbackEmailAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultFeedbackEmailSubject(String defaultFeedbackEmailSubject) {
      this.defaultFeedbackEmailSubject = defaultFeedbackEmailSubject;
      return this;
    }

    /**
     * Setting this to null makes an omitted splashSponsor fail the constructor's null check,
     * unlike the empty-list starting value.
     */
    public GsonTypeAdapter setDefaultSplashSponsor(List<SplashSponsor> defaultSplashSponsor) {
      this.defaultSplashSponsor = defaultSplashSponsor;
      return this;
    }

    public GsonTypeAdapter setDefaultAdProvider(AdProvider defaultAdProvider) {
      this.defaultAdProvider = defaultAdProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdate(List<Update> defaultUpdate) {
      this.defaultUpdate = defaultUpdate;
      return this;
    }

    public GsonTypeAdapter setDefaultTvRatingPolicies(List<TvRatingPolicy> defaultTvRatingPolicies) {
      this.defaultTvRatingPolicies = defaultTvRatingPolicies;
      return this;
    }

    public GsonTypeAdapter setDefaultFeatureScreenSettings(FeatureScreenSettings defaultFeatureScreenSettings) {
      this.defaultFeatureScreenSettings = defaultFeatureScreenSettings;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomValues(CustomValues defaultCustomValues) {
      this.defaultCustomValues = defaultCustomValues;
      return this;
    }

    /**
     * A null BrandConfig is written as JSON null. Otherwise every member is written through its
     * delegate adapter, in constructor order, and the two optional members are handed to their
     * adapters even when they are null.
     */
    @Override
    public void write(JsonWriter jsonWriter, BrandConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("baseServiceURL");
      string_adapter.write(jsonWriter, object.baseServiceURL());
      jsonWriter.name("urls");
      urls_adapter.write(jsonWriter, object.urls());
      jsonWriter.name("channelName");
      string_adapter.write(jsonWriter, object.channelName());
      jsonWriter.name("networkId");
      string_adapter.write(jsonWriter, object.networkId());
      jsonWriter.name("slotProfile");
      string_adapter.write(jsonWriter, object.slotProfile());
      jsonWriter.name("feedbackEmailAddress");
      string_adapter.write(jsonWriter, object.feedbackEmailAddress());
      jsonWriter.name("feedbackEmailSubject");
      string_adapter.write(jsonWriter, object.feedbackEmailSubject());
      jsonWriter.name("splashSponsor");
      list__splashSponsor_adapter.write(jsonWriter, object.splashSponsor());
      jsonWriter.name("adProvider");
      adProvider_adapter.write(jsonWriter, object.adProvider());
      jsonWriter.name("update");
      list__update_adapter.write(jsonWriter, object.update());
      jsonWriter.name("tvRatingPolicies");
      list__tvRatingPolicy_adapter.write(jsonWriter, object.tvRatingPolicies());
      jsonWriter.name("featureScreenSettings");
      featureScreenSettings_adapter.write(jsonWriter, object.featureScreenSettings());
      jsonWriter.name("customValues");
      customValues_adapter.write(jsonWriter, object.customValues());
      jsonWriter.endObject();
    }

    /**
     * A JSON null gives a null BrandConfig rather than an exception. The null token is consumed so
     * the reader stays correctly positioned for the caller.
     */
    @Override
    public BrandConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // The locals start from the defaults, so a member absent from the JSON keeps its default
      // value.
      jsonReader.beginObject();
      String baseServiceURL = this.defaultBaseServiceURL;
      Urls urls = this.defaultUrls;
      String channelName = this.defaultChannelName;
      String networkId = this.defaultNetworkId;
      String slotProfile = this.defaultSlotProfile;
      String feedbackEmailAddress = this.defaultFeedbackEmailAddress;
      String feedbackEmailSubject = this.defaultFeedbackEmailSubject;
      List<SplashSponsor> splashSponsor = this.defaultSplashSponsor;
      AdProvider adProvider = this.defaultAdProvider;
      List<Update> update = this.defaultUpdate;
      List<TvRatingPolicy> tvRatingPolicies = this.defaultTvRatingPolicies;
      FeatureScreenSettings featureScreenSettings = this.defaultFeatureScreenSettings;
      CustomValues customValues = this.defaultCustomValues;
      // Members may arrive in any order; if a name repeats, the later value overwrites the earlier
      // one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null member is consumed and ignored, so {"channelName": null} behaves
        // exactly like omitting channelName and leaves the default in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "baseServiceURL": {
            baseServiceURL = string_adapter.read(jsonReader);
            break;
          }
          case "urls": {
            urls = urls_adapter.read(jsonReader);
            break;
          }
          case "channelName": {
            channelName = string_adapter.read(jsonReader);
            break;
          }
          case "networkId": {
            networkId = string_adapter.read(jsonReader);
            break;
          }
          case "slotProfile": {
            slotProfile = string_adapter.read(jsonReader);
            break;
          }
          case "feedbackEmailAddress": {
            feedbackEmailAddress = string_adapter.read(jsonReader);
            break;
          }
          case "feedbackEmailSubject": {
            feedbackEmailSubject = string_adapter.read(jsonReader);
            break;
          }
          case "splashSponsor": {
            splashSponsor = list__splashSponsor_adapter.read(jsonReader);
            break;
          }
          case "adProvider": {
            adProvider = adProvider_adapter.read(jsonReader);
            break;
          }
          case "update": {
            update = list__update_adapter.read(jsonReader);
            break;
          }
          case "tvRatingPolicies": {
            tvRatingPolicies = list__tvRatingPolicy_adapter.read(jsonReader);
            break;
          }
          case "featureScreenSettings": {
            featureScreenSettings = featureScreenSettings_adapter.read(jsonReader);
            break;
          }
          case "customValues": {
            customValues = customValues_adapter.read(jsonReader);
            break;
          }
          // Unknown member names are skipped along with their whole value, nested objects and
          // arrays included, so extra JSON fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before the object is built, leaving the reader just past this
      // object.
      jsonReader.endObject();
      // The null checks run here: any required member still null after reading and applying
      // defaults throws NullPointerException, and that exception propagates out of read.
      return new AutoValue_BrandConfig(baseServiceURL, urls, channelName, networkId, slotProfile, feedbackEmailAddress, feedbackEmailSubject, splashSponsor, adProvider, update, tvRatingPolicies, featureScreenSettings, customValues);
    }
  }

}
