/*
 * Turns one video asset JSON object into a Video. fromString parses the text, and fromJson creates
 * a builder, fills it in parseJson and passes it to buildObject. A subclass can override these
 * three protected steps to swap the builder, add fields or change the final type. Most fields use
 * strict getters, so a missing key throws JSONException and aborts the whole video. Only
 * dateAdded, episodeNumber, seasonNumber, mcpId and hasEmbeddedAds fall back to defaults. Subtype,
 * image types and snipe ids are resolved through the injected enum class and factories.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.util.EnumFactory;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.asset.VideoType;
import com.syladex.awe.atc.v5.legacy.model.asset.builder.VideoBuilder;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.SnipeId;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class VideoApiAdapterV5 implements VideoApiAdapter {

    /**
     * The "subtype" string is resolved against this enum class by EnumFactory, and a value it
     * cannot match fails the whole parse.
     */
    private Class<? extends VideoType> mVideoTypeEnum;
    private ImageTypeFactory mImageTypeFactory;
    private final SnipeIdFactory mSnipeIdFactory;

    public VideoApiAdapterV5(Class<? extends VideoType> videoTypeEnum, ImageTypeFactory imageTypeFactory, SnipeIdFactory snipeIdFactory) {
        mVideoTypeEnum = videoTypeEnum;
        mImageTypeFactory = imageTypeFactory;
        mSnipeIdFactory = snipeIdFactory;
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject json) {
        boolean isVideo = false;
        // A missing or non-string "type" is logged and reported as false rather than thrown, so
        // callers can probe any object. The match against "video" is exact and case-sensitive.
        try {
            isVideo = json.getString("type").equals("video");
        } catch (JSONException e) {
            Timber.w(e, e.getMessage());
        }

        return isVideo;
    }

    @Override
    public Video fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    @Override
    public Video fromJson(JSONObject json) throws JSONException {
        VideoBuilder builder = newVideoBuilder();
        builder = parseJson(builder, json);
        return buildObject(builder);
    }

    protected VideoBuilder newVideoBuilder() {
        return new VideoBuilder();
    }

    protected VideoBuilder parseJson(VideoBuilder builder, JSONObject json) throws JSONException {

        builder.setAssetID(json.getString("assetID"));

        // The enum lookup failure is rethrown as JSONException, so an unknown subtype reaches
        // callers through the method's declared exception type.
        try {
            builder.setType(EnumFactory.fromValue(json.getString("subtype"), mVideoTypeEnum));
        } catch (EnumFactory.InvalidValueException e) {
            Timber.w(e.getMessage());
            throw new JSONException(e.getMessage());
        }

        // A missing dateAdded becomes 0 instead of an error.
        builder.setDateAdded(json.optLong("dateAdded", 0));

        builder.setExpirationDate(json.getLong("expirationDate"));
        builder.setTitle(json.getString("title"));
        builder.setSubTitle(json.getString("subtitle"));
        builder.setPromoTitle(json.getString("featureTitle"));
        builder.setPromoSubTitle(json.getString("featureSubtitle"));
        builder.setDescription(json.getString("description"));

        builder.setAiringInformation(json.getString("airingInformation"));

        // Only the first element of "images" is read. Its nested "images" object has each key
        // converted by the image type factory and paired with its string value. An empty array
        // leaves an empty ImageSet, and any further elements are ignored.
        ImageSet imageSet = new ImageSet();
        JSONArray jsonImagesArray = json.getJSONArray("images");
        if (jsonImagesArray.length() > 0) {
            JSONObject jsonObject = jsonImagesArray.getJSONObject(0);
            JSONObject jsonImages = jsonObject.getJSONObject("images");
            Iterator<String> keyset = jsonImages.keys();
            while (keyset.hasNext()) {
                String key = keyset.next();
                imageSet.add(mImageTypeFactory.getImageType(key), jsonImages.getString(key));
            }
        }
        builder.setImages(imageSet);

        builder.setHasClosedCaption(json.getBoolean("hasClosedCaption"));
        builder.setClosedCaptionURL(json.getString("closedCaptionURL"));

        // The "adParameters" object is required even if empty. Each of its keys is copied with its
        // value read as a string.
        HashMap<String, String> adParams = Maps.newHashMap();
        JSONObject jsonAdParameters = json.getJSONObject("adParameters");
        Iterator<String> keyset = jsonAdParameters.keys();
        while (keyset.hasNext()) {
            String key = keyset.next();
            adParams.put(key, jsonAdParameters.getString(key));
        }
        builder.setAdParameters(adParams);

        builder.setParentContainerTitle(json.getString("parentContainerTitle"));
        builder.setParentContainerId(json.getString("parentContainerId"));
        builder.setEpisodeNumber(json.optString("episodeNumber"));
        builder.setSeasonNumber(json.optString("seasonNumber"));

        builder.setVideoURL(json.getString("videoURL"));

        JSONArray jsonAdCuePoints = json.getJSONArray("adCuePoints");
        // Cue points are copied in array order into a primitive array; an empty array gives a
        // zero-length one.
        int[] adCuePoints = new int[jsonAdCuePoints.length()];
        for (int i = 0; i < jsonAdCuePoints.length(); i++) {
            adCuePoints[i] = jsonAdCuePoints.getInt(i);
        }
        builder.setAdCuePoints(adCuePoints);

        // "totalDuration" is read as an int and stored unchanged as the millisecond duration, with
        // no unit conversion here.
        builder.setTotalDurationMs(json.getInt("totalDuration"));

        JSONArray jsonSnipes = json.getJSONArray("snipes");
        int numSnipes = jsonSnipes.length();
        Snipe[] snipes = new Snipe[numSnipes];
        // Each snipe's "oid" goes through the snipe id factory, so an unknown id becomes a custom
        // id instead of failing. Both "oid" and "name" are required.
        for (int i = 0; i < numSnipes; i++) {
            JSONObject jsonSnipe = jsonSnipes.getJSONObject(i);
            SnipeId snipeId = mSnipeIdFactory.buildSnipeId(jsonSnipe.getString("oid"));
            String snipeName = jsonSnipe.getString("name");
            snipes[i] = new Snipe(snipeId, snipeName);
        }
        builder.setSnipes(snipes);

        builder.setAuthId(json.getString("authId"));
        builder.setRating(json.getString("rating"));

        builder.setShareUrl(json.getString("shareURL"));
        builder.setAdId(json.getString("adId"));
        builder.setMcpId(json.optString("mcpId"));
        builder.setRequiresAuth(json.getBoolean("requiresAuth"));
        builder.setFirstAiredDate(json.getLong("firstAiredDate"));
        builder.setHasEmbeddedAds(json.optBoolean("hasEmbeddedAds"));

        return builder;
    }

    /**
     * This is the last step of fromJson. It receives the builder that parseJson filled.
     */
    protected Video buildObject(VideoBuilder builder) {
        return new Video(builder);
    }
}
