/*
 * Deserializes a show-type JSON object into a Show through a ShowBuilder, reading scalar fields,
 * snipes, image renditions, ad parameters, seasons and Android sponsors in a fixed order.
 * hasKnowledgeOf gates on the type tag; fromJson does not recheck it, and fromString just parses
 * text before delegating. The injected ImageTypeFactory and SnipeIdFactory turn raw image keys and
 * snipe oids into typed values.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.builder.ShowBuilder;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Season;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.SnipeId;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowApiAdapterV5 implements ShowApiAdapter {

    private ImageTypeFactory mImageTypeFactory;
    private SnipeIdFactory mSnipeIdFactory;

    public ShowApiAdapterV5(ImageTypeFactory imageTypeFactory, SnipeIdFactory snipeIdFactory) {
        mImageTypeFactory = imageTypeFactory;
        mSnipeIdFactory = snipeIdFactory;
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject response) {
        // A missing type becomes an empty string via optString, so untagged objects are refused
        // without throwing.
        return "show".equals(response.optString("type"));
    }

    @Override
    public Show fromString(String response) throws JSONException {
        return fromJson(new JSONObject(response));
    }

    @Override
    public Show fromJson(JSONObject response) throws JSONException {
        ShowBuilder builder = new ShowBuilder();
        // Every get call marks a required key, and a missing one throws JSONException and aborts
        // the build. blogURL, mostRecentEpisodeId and sponsorURL use optString and fall back to
        // empty strings.
        builder.setAssetID(response.getString("assetID"));
        builder.setExpirationDate(response.getLong("expirationDate"));
        builder.setAuthId(response.getString("authId"));
        builder.setTitle(response.getString("title"));
        builder.setSubTitle(response.getString("subtitle"));
        builder.setPromoTitle(response.getString("featureTitle"));
        builder.setPromoSubTitle(response.getString("featureSubtitle"));
        builder.setDescription(response.getString("description"));
        JSONArray snipeArray = response.getJSONArray("snipes");
        int snipeCount = snipeArray.length();
        Snipe[] snipes = new Snipe[snipeCount];
        // Snipes keep response order. Each needs a name and an oid, which is mapped through
        // SnipeIdFactory.
        for (int i = 0; i < snipeCount; i++) {
            JSONObject snipeData = snipeArray.getJSONObject(i);
            SnipeId id = mSnipeIdFactory.buildSnipeId(snipeData.getString("oid"));
            String name = snipeData.getString("name");
            Snipe snipe = new Snipe(id, name);
            snipes[i] = snipe;
        }
        builder.setSnipes(snipes);
        builder.setShareUrl(response.getString("shareURL"));
        builder.setBlogUrl(response.optString("blogURL"));
        ImageSet imageSet = new ImageSet();
        JSONArray imageArray = response.getJSONArray("images");
        // Only the first images entry counts; an empty array leaves the ImageSet empty.
        if(imageArray.length() > 0) {
            JSONObject images = imageArray.getJSONObject(0).getJSONObject("images");
            Iterator<String> keys = images.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                imageSet.add(mImageTypeFactory.getImageType(key), images.getString(key));
            }
        }
        builder.setImages(imageSet);
        builder.setMostRecentEpisodeId(response.optString("mostRecentEpisodeId"));
        HashMap<String, String> adParams = Maps.newHashMap();
        // All adParameters entries are copied as strings. The object itself is required, even if
        // it is empty.
        JSONObject adObject = response.getJSONObject("adParameters");
        Iterator<String> adKeys = adObject.keys();
        while (adKeys.hasNext()) {
            String key = adKeys.next();
            adParams.put(key, adObject.getString(key));
        }
        builder.setAdParameters(adParams);
        builder.setAiringInformation(response.getString("airingInformation"));
        // Unlike movies, shows require a seasons array, read in order. Each season needs number as
        // a string plus three booleans. Example:
        // {"number":"2","hasEpisodes":true,"hasClips":false,"hasMovies":false} becomes Season("2",
        // true, false, false).
        JSONArray seasonArray = response.getJSONArray("seasons");
        int seasonCount = seasonArray.length();
        Season[] seasons = new Season[seasonCount];
        for (int i = 0; i < seasonCount; i++) {
            JSONObject seasonObject = seasonArray.getJSONObject(i);
            String number = seasonObject.getString("number");
            boolean hasEpisodes = seasonObject.getBoolean("hasEpisodes");
            boolean hasClips = seasonObject.getBoolean("hasClips");
            boolean hasMovies = seasonObject.getBoolean("hasMovies");
            Season season = new Season(number, hasEpisodes, hasClips, hasMovies);
            seasons[i] = season;
        }
        builder.setSeasons(seasons);
        JSONArray sponsorArray = response.getJSONArray("showSponsors");
        int sponsorCount = sponsorArray.length();
        List<Sponsor> sponsors = Lists.newArrayList();
        // Only sponsors whose forPlatform array contains android are kept, one Sponsor per
        // matching entry. A sponsor without forPlatform throws.
        for (int i = 0; i < sponsorCount; i++) {
            JSONObject sponsorObject = sponsorArray.getJSONObject(i);
            // This may be unnecessary, but ensures that the platform of 'android' is in the list
            JSONArray platformArray = sponsorObject.getJSONArray("forPlatform");
            for (int p = 0; p < platformArray.length(); p++) {
                if ("android".equals(platformArray.getString(p))) {
                    String url = sponsorObject.optString("sponsorURL");
                    Sponsor sponsor = new Sponsor(url);
                    sponsors.add(sponsor);
                }
            }
        }
        // When nothing matches, an empty Sponsor array is still set rather than leaving sponsors
        // unset.
        builder.setSponsors(sponsors.toArray(new Sponsor[sponsors.size()]));
        return builder.build();
    }

}
