/*
 * Converts Video values to and from JSON objects with Gson's streaming API, and defines the
 * concrete Video subclass that reading produces. The nested adapter resolves one delegate adapter
 * per property type from a Gson instance when it is constructed. write emits every property under
 * a fixed key, and read walks an object's members in any order, filling locals that start from
 * per-adapter defaults before building a new instance. The defaults are mutable adapter state,
 * changed through chaining setters, and each change affects every later read. Both directions use
 * the same case-sensitive key strings, so a non-null property written by write is picked up again
 * by read.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.Condition;
import com.syladex.awe.atc.v5.model.asset.subitem.Images;
import com.syladex.awe.atc.v5.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.model.asset.subitem.Sponsor;
import com.syladex.awe.atc.v5.model.asset.subitem.cta.AssetCta;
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

import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * Concrete Video type that read instantiates; it adds no state or behavior of its own and only
 * passes its constructor arguments up to the superclass.
 */
final class AutoValue_Video extends $AutoValue_Video {

    /**
     * Package-private, so code outside this package cannot call it; inside the file only read
     * calls it. Parameter order is positional and must stay identical to the superclass
     * constructor and to the argument list in read, because many neighbours share a type (String,
     * List<String>, boolean) and a swap would still compile while silently putting, for example,
     * the subtitle into the title slot.
     */
    AutoValue_Video(
        String assetId,
        @Nullable String type,
        @Nullable Instant expirationDate,
        String assetType,
        @Nullable Instant dateAdded,
        String title,
        String subtitle,
        @Nullable String featureTitle,
        @Nullable String featureSubtitle,
        String description,
        @Nullable String airingInformation,
        List<String> tags,
        List<Images> images,
        boolean hasClosedCaption,
        String closedCaptionURL,
        Map<String, String> adParameters,
        @Nullable String parentContainerTitle,
        @Nullable String parentContainerId,
        @Nullable String seasonNumber,
        @Nullable String episodeNumber,
        String videoURL,
        List<String> extVideoURLs,
        @Nullable String subtype,
        List<Long> adCuePoints,
        Duration totalDuration,
        List<Snipe> snipes,
        String authId,
        @Nullable String rating,
        @Nullable String iTunesId,
        @Nullable String playStoreId,
        @Nullable String amazonId,
        String shareURL,
        String adId,
        boolean requiresAuth,
        Instant firstAiredDate,
        List<Sponsor> showSponsors,
        @Nullable String mcpId,
        @Nullable String mcpUrl,
        @Nullable String scrId,
        @Nullable String episodeType,
        @Nullable Condition condition,
        @Nullable AssetCta ctas,
        boolean hasEmbeddedAds) {
        // Hands every argument to the superclass unchanged and in the same order, so any null
        // checks or copying that happen to these values are done there, not here.
        super(
            assetId,
            type,
            expirationDate,
            assetType,
            dateAdded,
            title,
            subtitle,
            featureTitle,
            featureSubtitle,
            description,
            airingInformation,
            tags,
            images,
            hasClosedCaption,
            closedCaptionURL,
            adParameters,
            parentContainerTitle,
            parentContainerId,
            seasonNumber,
            episodeNumber,
            videoURL,
            extVideoURLs,
            subtype,
            adCuePoints,
            totalDuration,
            snipes,
            authId,
            rating,
            iTunesId,
            playStoreId,
            amazonId,
            shareURL,
            adId,
            requiresAuth,
            firstAiredDate,
            showSponsors,
            mcpId,
            mcpUrl,
            scrId,
            episodeType,
            condition,
            ctas,
            hasEmbeddedAds);
    }

    /**
     * Gson TypeAdapter for Video. It holds one delegate adapter per distinct property type and one
     * default per property. Every read call starts from the defaults currently stored on the
     * adapter, so the setters act as configuration and are best called before the adapter is
     * registered or shared.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Video> {

        /**
         * Delegate for every String property; one instance is reused for all of them, so its
         * encoding (for example how it treats a JSON number in a string slot) applies uniformly to
         * titles, ids and URLs alike.
         */
        private final TypeAdapter<String> string_adapter;
        /**
         * Delegate for every Instant property; the JSON form of the dates (number, string or
         * object) is whatever this adapter, supplied by the Gson passed to the constructor, reads
         * and writes.
         */
        private final TypeAdapter<Instant> instant_adapter;
        private final TypeAdapter<List<String>> list__string_adapter;
        private final TypeAdapter<List<Images>> list__images_adapter;
        /**
         * Boxed Boolean delegate used for all three flag properties; write boxes the primitive
         * getters and read unboxes the result.
         */
        private final TypeAdapter<Boolean> boolean__adapter;
        private final TypeAdapter<Map<String, String>> map__string_string_adapter;
        private final TypeAdapter<List<Long>> list__long_adapter;
        /**
         * Duration delegate; as with Instant, its JSON representation comes entirely from the Gson
         * configuration handed to the constructor.
         */
        private final TypeAdapter<Duration> duration_adapter;
        private final TypeAdapter<List<Snipe>> list__snipe_adapter;
        private final TypeAdapter<List<Sponsor>> list__sponsor_adapter;
        private final TypeAdapter<Condition> condition_adapter;
        private final TypeAdapter<AssetCta> assetCta_adapter;
        /**
         * Default values copied into the locals at the start of each read. A property keeps its
         * default when its key is absent, when its value is JSON null, or when the object is
         * empty, so an input of {} produces a Video made entirely of these values.
         */
        private String defaultAssetId = null;
        private String defaultType = null;
        private Instant defaultExpirationDate = null;
        private String defaultAssetType = null;
        private Instant defaultDateAdded = null;
        private String defaultTitle = null;
        private String defaultSubtitle = null;
        private String defaultFeatureTitle = null;
        private String defaultFeatureSubtitle = null;
        private String defaultDescription = null;
        private String defaultAiringInformation = null;
        /**
         * List and map defaults start as the shared immutable empty collections rather than null,
         * so a missing "tags" key yields an empty list, and the same instance is reused by every
         * Video read without that key; any attempt to add to it throws
         * UnsupportedOperationException.
         */
        private List<String> defaultTags = Collections.emptyList();
        private List<Images> defaultImages = Collections.emptyList();
        /**
         * Primitive defaults start at false; a missing or null "hasClosedCaption" therefore reads
         * as false, never as an absent value.
         */
        private boolean defaultHasClosedCaption = false;
        private String defaultClosedCaptionURL = null;
        private Map<String, String> defaultAdParameters = Collections.emptyMap();
        private String defaultParentContainerTitle = null;
        private String defaultParentContainerId = null;
        private String defaultSeasonNumber = null;
        private String defaultEpisodeNumber = null;
        private String defaultVideoURL = null;
        private List<String> defaultExtVideoURLs = Collections.emptyList();
        private String defaultSubtype = null;
        private List<Long> defaultAdCuePoints = Collections.emptyList();
        private Duration defaultTotalDuration = null;
        private List<Snipe> defaultSnipes = Collections.emptyList();
        private String defaultAuthId = null;
        private String defaultRating = null;
        private String defaultITunesId = null;
        private String defaultPlayStoreId = null;
        private String defaultAmazonId = null;
        private String defaultShareURL = null;
        private String defaultAdId = null;
        private boolean defaultRequiresAuth = false;
        private Instant defaultFirstAiredDate = null;
        private List<Sponsor> defaultShowSponsors = Collections.emptyList();
        private String defaultMcpId = null;
        private String defaultMcpUrl = null;
        private String defaultScrId = null;
        private String defaultEpisodeType = null;
        private Condition defaultCondition = null;
        private AssetCta defaultCtas = null;
        private boolean defaultHasEmbeddedAds = false;

        /**
         * Resolves every delegate once here instead of per call, so write and read do no adapter
         * lookups. Parameterized types are requested through TypeToken.getParameterized so Gson
         * selects its collection or map adapter with the element types; because that call returns
         * a wildcard-typed adapter, the results are cast, which is what the unchecked suppression
         * covers.
         */
        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.instant_adapter = gson.getAdapter(Instant.class);
            // The same List<String> delegate serves both tags and extVideoURLs.
            this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            this.list__images_adapter = (TypeAdapter<List<Images>>) gson.getAdapter(TypeToken.getParameterized(List.class, Images.class));
            this.boolean__adapter = gson.getAdapter(Boolean.class);
            // Map adapter keyed and valued by String; an adParameters object whose values are
            // nested objects would fail inside this delegate rather than being flattened.
            this.map__string_string_adapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
            this.list__long_adapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
            this.duration_adapter = gson.getAdapter(Duration.class);
            this.list__snipe_adapter = (TypeAdapter<List<Snipe>>) gson.getAdapter(TypeToken.getParameterized(List.class, Snipe.class));
            this.list__sponsor_adapter = (TypeAdapter<List<Sponsor>>) gson.getAdapter(TypeToken.getParameterized(List.class, Sponsor.class));
            this.condition_adapter = gson.getAdapter(Condition.class);
            this.assetCta_adapter = gson.getAdapter(AssetCta.class);
        }

        /**
         * Writes one JSON object whose members follow a fixed order that matches the constructor's
         * parameter order. Every property name is emitted followed by its value, including
         * properties whose value is null; the delegate is given the null, and whether a null
         * member actually appears in the output depends on the writer's null-serialization
         * setting.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Video object) throws IOException {
            // A null Video becomes a bare JSON null instead of an empty object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The JSON key is "assetID" with a capital D while the property is assetId; read
            // matches the same spelling, and input that uses "assetId" instead falls to the skip
            // branch and leaves the default.
            jsonWriter.name("assetID");
            this.string_adapter.write(jsonWriter, object.assetId());
            jsonWriter.name("type");
            this.string_adapter.write(jsonWriter, object.type());
            jsonWriter.name("expirationDate");
            this.instant_adapter.write(jsonWriter, object.expirationDate());
            jsonWriter.name("assetType");
            this.string_adapter.write(jsonWriter, object.assetType());
            jsonWriter.name("dateAdded");
            this.instant_adapter.write(jsonWriter, object.dateAdded());
            jsonWriter.name("title");
            this.string_adapter.write(jsonWriter, object.title());
            jsonWriter.name("subtitle");
            this.string_adapter.write(jsonWriter, object.subtitle());
            jsonWriter.name("featureTitle");
            this.string_adapter.write(jsonWriter, object.featureTitle());
            jsonWriter.name("featureSubtitle");
            this.string_adapter.write(jsonWriter, object.featureSubtitle());
            jsonWriter.name("description");
            this.string_adapter.write(jsonWriter, object.description());
            jsonWriter.name("airingInformation");
            this.string_adapter.write(jsonWriter, object.airingInformation());
            jsonWriter.name("tags");
            this.list__string_adapter.write(jsonWriter, object.tags());
            jsonWriter.name("images");
            this.list__images_adapter.write(jsonWriter, object.images());
            jsonWriter.name("hasClosedCaption");
            // hasClosedCaption() returns a primitive that is autoboxed to Boolean here, so a flag
            // is always written as true or false and never as null.
            this.boolean__adapter.write(jsonWriter, object.hasClosedCaption());
            jsonWriter.name("closedCaptionURL");
            this.string_adapter.write(jsonWriter, object.closedCaptionURL());
            jsonWriter.name("adParameters");
            // The map is written as a JSON object whose member order is whatever the map's
            // iteration order gives.
            this.map__string_string_adapter.write(jsonWriter, object.adParameters());
            jsonWriter.name("parentContainerTitle");
            this.string_adapter.write(jsonWriter, object.parentContainerTitle());
            jsonWriter.name("parentContainerId");
            this.string_adapter.write(jsonWriter, object.parentContainerId());
            jsonWriter.name("seasonNumber");
            this.string_adapter.write(jsonWriter, object.seasonNumber());
            jsonWriter.name("episodeNumber");
            this.string_adapter.write(jsonWriter, object.episodeNumber());
            jsonWriter.name("videoURL");
            this.string_adapter.write(jsonWriter, object.videoURL());
            jsonWriter.name("extVideoURLs");
            this.list__string_adapter.write(jsonWriter, object.extVideoURLs());
            jsonWriter.name("subtype");
            this.string_adapter.write(jsonWriter, object.subtype());
            jsonWriter.name("adCuePoints");
            // Cue points are written as a JSON array of longs in list order; this adapter neither
            // sorts nor deduplicates them.
            this.list__long_adapter.write(jsonWriter, object.adCuePoints());
            jsonWriter.name("totalDuration");
            // Written by the Duration delegate; a null totalDuration is passed straight through
            // like any other null property.
            this.duration_adapter.write(jsonWriter, object.totalDuration());
            jsonWriter.name("snipes");
            this.list__snipe_adapter.write(jsonWriter, object.snipes());
            jsonWriter.name("authId");
            this.string_adapter.write(jsonWriter, object.authId());
            jsonWriter.name("rating");
            this.string_adapter.write(jsonWriter, object.rating());
            jsonWriter.name("iTunesId");
            this.string_adapter.write(jsonWriter, object.iTunesId());
            jsonWriter.name("playStoreId");
            this.string_adapter.write(jsonWriter, object.playStoreId());
            jsonWriter.name("amazonId");
            this.string_adapter.write(jsonWriter, object.amazonId());
            jsonWriter.name("shareURL");
            this.string_adapter.write(jsonWriter, object.shareURL());
            jsonWriter.name("adId");
            this.string_adapter.write(jsonWriter, object.adId());
            jsonWriter.name("requiresAuth");
            this.boolean__adapter.write(jsonWriter, object.requiresAuth());
            jsonWriter.name("firstAiredDate");
            this.instant_adapter.write(jsonWriter, object.firstAiredDate());
            jsonWriter.name("showSponsors");
            this.list__sponsor_adapter.write(jsonWriter, object.showSponsors());
            jsonWriter.name("mcpId");
            this.string_adapter.write(jsonWriter, object.mcpId());
            jsonWriter.name("mcpUrl");
            this.string_adapter.write(jsonWriter, object.mcpUrl());
            jsonWriter.name("scrId");
            this.string_adapter.write(jsonWriter, object.scrId());
            jsonWriter.name("episodeType");
            this.string_adapter.write(jsonWriter, object.episodeType());
            jsonWriter.name("condition");
            this.condition_adapter.write(jsonWriter, object.condition());
            jsonWriter.name("ctas");
            // The single AssetCta value is written under the plural key "ctas", matching the
            // getter and the key read expects.
            this.assetCta_adapter.write(jsonWriter, object.ctas());
            jsonWriter.name("hasEmbeddedAds");
            this.boolean__adapter.write(jsonWriter, object.hasEmbeddedAds());
            // Closes the object opened at the start; each name above must have been followed by
            // exactly one value or the writer throws IllegalStateException here or earlier.
            jsonWriter.endObject();
        }

        /**
         * Builds a Video from the next JSON value. A JSON null yields null. Otherwise each member
         * is matched by exact key, its value decoded by the matching delegate, and the last value
         * seen for a key wins, so with two "title" members the second one is kept. Unknown members
         * are consumed and ignored, and a missing or null member leaves the property at its
         * default.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Video read(JsonReader jsonReader) throws IOException {
            // Checks for null before beginObject, since beginObject on a null token would throw
            // IllegalStateException; nextNull consumes the token so the reader stays positioned
            // for whatever follows.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals are seeded from the defaults on every call, so a setter called between two
            // reads changes only the second result, and values from one read never leak into the
            // next.
            String assetId = this.defaultAssetId;
            String type = this.defaultType;
            Instant expirationDate = this.defaultExpirationDate;
            String assetType = this.defaultAssetType;
            Instant dateAdded = this.defaultDateAdded;
            String title = this.defaultTitle;
            String subtitle = this.defaultSubtitle;
            String featureTitle = this.defaultFeatureTitle;
            String featureSubtitle = this.defaultFeatureSubtitle;
            String description = this.defaultDescription;
            String airingInformation = this.defaultAiringInformation;
            List<String> tags = this.defaultTags;
            List<Images> images = this.defaultImages;
            boolean hasClosedCaption = this.defaultHasClosedCaption;
            String closedCaptionURL = this.defaultClosedCaptionURL;
            Map<String, String> adParameters = this.defaultAdParameters;
            String parentContainerTitle = this.defaultParentContainerTitle;
            String parentContainerId = this.defaultParentContainerId;
            String seasonNumber = this.defaultSeasonNumber;
            String episodeNumber = this.defaultEpisodeNumber;
            String videoURL = this.defaultVideoURL;
            List<String> extVideoURLs = this.defaultExtVideoURLs;
            String subtype = this.defaultSubtype;
            List<Long> adCuePoints = this.defaultAdCuePoints;
            Duration totalDuration = this.defaultTotalDuration;
            List<Snipe> snipes = this.defaultSnipes;
            String authId = this.defaultAuthId;
            String rating = this.defaultRating;
            String iTunesId = this.defaultITunesId;
            String playStoreId = this.defaultPlayStoreId;
            String amazonId = this.defaultAmazonId;
            String shareURL = this.defaultShareURL;
            String adId = this.defaultAdId;
            boolean requiresAuth = this.defaultRequiresAuth;
            Instant firstAiredDate = this.defaultFirstAiredDate;
            List<Sponsor> showSponsors = this.defaultShowSponsors;
            String mcpId = this.defaultMcpId;
            String mcpUrl = this.defaultMcpUrl;
            String scrId = this.defaultScrId;
            String episodeType = this.defaultEpisodeType;
            Condition condition = this.defaultCondition;
            AssetCta ctas = this.defaultCtas;
            boolean hasEmbeddedAds = this.defaultHasEmbeddedAds;
            // Loops until the object's closing brace; member order in the input does not matter
            // because each member only overwrites its own local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped before the switch, so it never overrides a
                // value. For example, with defaultTitle set to "Untitled", the input {"title":
                // null} still produces "Untitled", and {"hasClosedCaption": null} cannot cause a
                // null unboxing below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The switch compares strings exactly and case-sensitively; a key differing only
                // in case, such as "Title", reaches the default branch.
                switch (_name) {
                    // Each case assigns its local and continues to the next member; after the null
                    // check above, the delegate only sees non-null tokens.
                    case "assetID": {
                        assetId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "type": {
                        type = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "expirationDate": {
                        expirationDate = this.instant_adapter.read(jsonReader);
                        continue;
                    }
                    case "assetType": {
                        assetType = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "dateAdded": {
                        dateAdded = this.instant_adapter.read(jsonReader);
                        continue;
                    }
                    case "title": {
                        title = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "subtitle": {
                        subtitle = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "featureTitle": {
                        featureTitle = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "featureSubtitle": {
                        featureSubtitle = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "description": {
                        description = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "airingInformation": {
                        airingInformation = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "tags": {
                        tags = this.list__string_adapter.read(jsonReader);
                        continue;
                    }
                    case "images": {
                        images = this.list__images_adapter.read(jsonReader);
                        continue;
                    }
                    // booleanValue() unboxes the delegate result; this is reached only after the
                    // null check, so the Boolean here comes from a real JSON value. A non-boolean
                    // token such as a number makes the delegate throw instead.
                    case "hasClosedCaption": {
                        hasClosedCaption = this.boolean__adapter.read(jsonReader).booleanValue();
                        continue;
                    }
                    case "closedCaptionURL": {
                        closedCaptionURL = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    // Replaces the default map entirely with the decoded one; entries are not
                    // merged with defaultAdParameters, and {"adParameters": {}} yields an empty
                    // map rather than the default.
                    case "adParameters": {
                        adParameters = this.map__string_string_adapter.read(jsonReader);
                        continue;
                    }
                    case "parentContainerTitle": {
                        parentContainerTitle = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "parentContainerId": {
                        parentContainerId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "seasonNumber": {
                        seasonNumber = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "episodeNumber": {
                        episodeNumber = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "videoURL": {
                        videoURL = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "extVideoURLs": {
                        extVideoURLs = this.list__string_adapter.read(jsonReader);
                        continue;
                    }
                    case "subtype": {
                        subtype = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    // The list is taken exactly as decoded, with no sorting or range checks on the
                    // cue point values.
                    case "adCuePoints": {
                        adCuePoints = this.list__long_adapter.read(jsonReader);
                        continue;
                    }
                    // Decoding is delegated in full to the Duration adapter, so a malformed
                    // duration fails there and aborts the whole read.
                    case "totalDuration": {
                        totalDuration = this.duration_adapter.read(jsonReader);
                        continue;
                    }
                    case "snipes": {
                        snipes = this.list__snipe_adapter.read(jsonReader);
                        continue;
                    }
                    case "authId": {
                        authId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "rating": {
                        rating = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "iTunesId": {
                        iTunesId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "playStoreId": {
                        playStoreId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "amazonId": {
                        amazonId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "shareURL": {
                        shareURL = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "adId": {
                        adId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "requiresAuth": {
                        requiresAuth = this.boolean__adapter.read(jsonReader).booleanValue();
                        continue;
                    }
                    case "firstAiredDate": {
                        firstAiredDate = this.instant_adapter.read(jsonReader);
                        continue;
                    }
                    // Like the other list properties, a present "showSponsors" array replaces the
                    // default list outright, even when the array is empty.
                    case "showSponsors": {
                        showSponsors = this.list__sponsor_adapter.read(jsonReader);
                        continue;
                    }
                    case "mcpId": {
                        mcpId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "mcpUrl": {
                        mcpUrl = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "scrId": {
                        scrId = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    case "episodeType": {
                        episodeType = this.string_adapter.read(jsonReader);
                        continue;
                    }
                    // Nested objects are decoded by their own adapters, which consume the whole
                    // nested value and leave the reader on the next member name.
                    case "condition": {
                        condition = this.condition_adapter.read(jsonReader);
                        continue;
                    }
                    case "ctas": {
                        ctas = this.assetCta_adapter.read(jsonReader);
                        continue;
                    }
                    case "hasEmbeddedAds": {
                        hasEmbeddedAds = this.boolean__adapter.read(jsonReader).booleanValue();
                        continue;
                    }
                    // skipValue consumes the entire value of an unknown key, including nested
                    // arrays and objects, keeping the reader aligned on the next name; without it
                    // the next nextName call would fail.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader is positioned after this object,
            // which matters when the Video sits inside an array or a parent object.
            jsonReader.endObject();
            // Builds the result from the locals in the constructor's positional order; any
            // non-collection property whose key never appeared is passed as its default, which is
            // null unless a setter changed it.
            return new AutoValue_Video(
                assetId,
                type,
                expirationDate,
                assetType,
                dateAdded,
                title,
                subtitle,
                featureTitle,
                featureSubtitle,
                description,
                airingInformation,
                tags,
                images,
                hasClosedCaption,
                closedCaptionURL,
                adParameters,
                parentContainerTitle,
                parentContainerId,
                seasonNumber,
                episodeNumber,
                videoURL,
                extVideoURLs,
                subtype,
                adCuePoints,
                totalDuration,
                snipes,
                authId,
                rating,
                iTunesId,
                playStoreId,
                amazonId,
                shareURL,
                adId,
                requiresAuth,
                firstAiredDate,
                showSponsors,
                mcpId,
                mcpUrl,
                scrId,
                episodeType,
                condition,
                ctas,
                hasEmbeddedAds);
        }

        /**
         * Default setters each replace one value used to seed read and return this so they can be
         * chained, for example adapter.setDefaultTitle("Untitled").setDefaultTags(list). They have
         * no effect on write.
         */
        public GsonTypeAdapter setDefaultAssetId(String defaultAssetId) {
            this.defaultAssetId = defaultAssetId;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultExpirationDate(Instant defaultExpirationDate) {
            this.defaultExpirationDate = defaultExpirationDate;
            return this;
        }

        public GsonTypeAdapter setDefaultAssetType(String defaultAssetType) {
            this.defaultAssetType = defaultAssetType;
            return this;
        }

        public GsonTypeAdapter setDefaultDateAdded(Instant defaultDateAdded) {
            this.defaultDateAdded = defaultDateAdded;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultSubtitle(String defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public GsonTypeAdapter setDefaultFeatureTitle(String defaultFeatureTitle) {
            this.defaultFeatureTitle = defaultFeatureTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultFeatureSubtitle(String defaultFeatureSubtitle) {
            this.defaultFeatureSubtitle = defaultFeatureSubtitle;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultAiringInformation(String defaultAiringInformation) {
            this.defaultAiringInformation = defaultAiringInformation;
            return this;
        }

        /**
         * The list given here is stored by reference, not copied, and handed to every Video read
         * without a "tags" key, so later changes to that list show up in all of them; passing null
         * makes a missing key produce a null list.
         */
        public GsonTypeAdapter setDefaultTags(List<String> defaultTags) {
            this.defaultTags = defaultTags;
            return this;
        }

        public GsonTypeAdapter setDefaultImages(List<Images> defaultImages) {
            this.defaultImages = defaultImages;
            return this;
        }

        /**
         * Sets the value a missing or null "hasClosedCaption" turns into; passing true makes an
         * absent key read as true.
         */
        public GsonTypeAdapter setDefaultHasClosedCaption(boolean defaultHasClosedCaption) {
            this.defaultHasClosedCaption = defaultHasClosedCaption;
            return this;
        }

        public GsonTypeAdapter setDefaultClosedCaptionURL(String defaultClosedCaptionURL) {
            this.defaultClosedCaptionURL = defaultClosedCaptionURL;
            return this;
        }

        /**
         * Stored by reference like the list defaults, so the same map instance is shared by every
         * Video read without "adParameters".
         */
        public GsonTypeAdapter setDefaultAdParameters(Map<String, String> defaultAdParameters) {
            this.defaultAdParameters = defaultAdParameters;
            return this;
        }

        public GsonTypeAdapter setDefaultParentContainerTitle(String defaultParentContainerTitle) {
            this.defaultParentContainerTitle = defaultParentContainerTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultParentContainerId(String defaultParentContainerId) {
            this.defaultParentContainerId = defaultParentContainerId;
            return this;
        }

        public GsonTypeAdapter setDefaultSeasonNumber(String defaultSeasonNumber) {
            this.defaultSeasonNumber = defaultSeasonNumber;
            return this;
        }

        public GsonTypeAdapter setDefaultEpisodeNumber(String defaultEpisodeNumber) {
            this.defaultEpisodeNumber = defaultEpisodeNumber;
            return this;
        }

        public GsonTypeAdapter setDefaultVideoURL(String defaultVideoURL) {
            this.defaultVideoURL = defaultVideoURL;
            return this;
        }

        public GsonTypeAdapter setDefaultExtVideoURLs(List<String> defaultExtVideoURLs) {
            this.defaultExtVideoURLs = defaultExtVideoURLs;
            return this;
        }

        public GsonTypeAdapter setDefaultSubtype(String defaultSubtype) {
            this.defaultSubtype = defaultSubtype;
            return this;
        }

        public GsonTypeAdapter setDefaultAdCuePoints(List<Long> defaultAdCuePoints) {
            this.defaultAdCuePoints = defaultAdCuePoints;
            return this;
        }

        /**
         * A non-null default here is returned for every input lacking "totalDuration", so all such
         * Videos report the same length.
         */
        public GsonTypeAdapter setDefaultTotalDuration(Duration defaultTotalDuration) {
            this.defaultTotalDuration = defaultTotalDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultSnipes(List<Snipe> defaultSnipes) {
            this.defaultSnipes = defaultSnipes;
            return this;
        }

        public GsonTypeAdapter setDefaultAuthId(String defaultAuthId) {
            this.defaultAuthId = defaultAuthId;
            return this;
        }

        public GsonTypeAdapter setDefaultRating(String defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public GsonTypeAdapter setDefaultITunesId(String defaultITunesId) {
            this.defaultITunesId = defaultITunesId;
            return this;
        }

        public GsonTypeAdapter setDefaultPlayStoreId(String defaultPlayStoreId) {
            this.defaultPlayStoreId = defaultPlayStoreId;
            return this;
        }

        public GsonTypeAdapter setDefaultAmazonId(String defaultAmazonId) {
            this.defaultAmazonId = defaultAmazonId;
            return this;
        }

        public GsonTypeAdapter setDefaultShareURL(String defaultShareURL) {
            this.defaultShareURL = defaultShareURL;
            return this;
        }

        public GsonTypeAdapter setDefaultAdId(String defaultAdId) {
            this.defaultAdId = defaultAdId;
            return this;
        }

        /**
         * Sets the value a missing or null "requiresAuth" reads as.
         */
        public GsonTypeAdapter setDefaultRequiresAuth(boolean defaultRequiresAuth) {
            this.defaultRequiresAuth = defaultRequiresAuth;
            return this;
        }

        public GsonTypeAdapter setDefaultFirstAiredDate(Instant defaultFirstAiredDate) {
            this.defaultFirstAiredDate = defaultFirstAiredDate;
            return this;
        }

        /**
         * The sponsor list is stored and shared by reference, in the same way as the other
         * collection defaults.
         */
        public GsonTypeAdapter setDefaultShowSponsors(List<Sponsor> defaultShowSponsors) {
            this.defaultShowSponsors = defaultShowSponsors;
            return this;
        }

        public GsonTypeAdapter setDefaultMcpId(String defaultMcpId) {
            this.defaultMcpId = defaultMcpId;
            return this;
        }

        public GsonTypeAdapter setDefaultMcpUrl(String defaultMcpUrl) {
            this.defaultMcpUrl = defaultMcpUrl;
            return this;
        }

        public GsonTypeAdapter setDefaultScrId(String defaultScrId) {
            this.defaultScrId = defaultScrId;
            return this;
        }

        public GsonTypeAdapter setDefaultEpisodeType(String defaultEpisodeType) {
            this.defaultEpisodeType = defaultEpisodeType;
            return this;
        }

        public GsonTypeAdapter setDefaultCondition(Condition defaultCondition) {
            this.defaultCondition = defaultCondition;
            return this;
        }

        /**
         * Sets the AssetCta used when "ctas" is absent or null; the same object is shared by every
         * Video read that falls back to it.
         */
        public GsonTypeAdapter setDefaultCtas(AssetCta defaultCtas) {
            this.defaultCtas = defaultCtas;
            return this;
        }

        /**
         * Sets the value a missing or null "hasEmbeddedAds" reads as; like every setter here, it
         * alters only reads made after the call.
         */
        public GsonTypeAdapter setDefaultHasEmbeddedAds(boolean defaultHasEmbeddedAds) {
            this.defaultHasEmbeddedAds = defaultHasEmbeddedAds;
            return this;
        }
    }
}
