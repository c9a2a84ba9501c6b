/*
 * Deserializes a movie-type JSON object into a Movie by filling a MovieBuilder field by field.
 * Along the way it builds snipes, image renditions, ad parameters, optional asset ids and Android
 * sponsors. hasKnowledgeOf gates on the type tag, and fromJson assumes that check passed without
 * repeating it. The injected ImageTypeFactory and SnipeIdFactory only turn raw keys and ids into
 * typed values.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;
import com.syladex.awe.atc.v5.legacy.model.asset.builder.MovieBuilder;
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

public class MovieApiAdapterV5 implements MovieApiAdapter {

    private ImageTypeFactory mImageTypeFactory;
    private SnipeIdFactory mSnipeIdFactory;

    public MovieApiAdapterV5(ImageTypeFactory imageTypeFactory, SnipeIdFactory snipeIdFactory) {
        mImageTypeFactory = imageTypeFactory;
        mSnipeIdFactory = snipeIdFactory;
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject response) {
        // optString yields an empty string for a missing type, so an untagged object is rejected
        // without an exception.
        return "movie".equals(response.optString("type"));
    }

    @Override
    public Movie fromString(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        return fromJson(json);
    }

    @Override
    public Movie fromJson(JSONObject response) throws JSONException {
        MovieBuilder builder = new MovieBuilder();

        // Keys read with get methods are required: any missing one throws JSONException and no
        // Movie is built. Keys read with optString, such as blogURL and mostRecentEpisodeId,
        // become empty strings when absent.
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

        // The snipe array keeps response order. Every element needs both oid and name, and the oid
        // goes through the SnipeIdFactory.
        Snipe[] snipes = new Snipe[snipeCount];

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

        // Only the first images entry is read. An empty array gives an empty ImageSet, while a
        // missing array throws.
        if (imageArray.length() > 0) {
            JSONObject images = imageArray.getJSONObject(0).getJSONObject("images");
            Iterator<String> keys = images.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                imageSet.add(mImageTypeFactory.getImageType(key), images.getString(key));
            }
        }

        builder.setImages(imageSet);
        // The mostRecentEpisodeId value is stored as the movie's main feature id.
        builder.setMainFeatureId(response.optString("mostRecentEpisodeId"));

        HashMap<String, String> adParams = Maps.newHashMap();

        // adParameters is required. Each value is read with getString and copied under its own
        // key, so an empty object gives an empty map.
        JSONObject adObject = response.getJSONObject("adParameters");
        Iterator<String> adKeys = adObject.keys();
        while (adKeys.hasNext()) {
            String key = adKeys.next();
            adParams.put(key, adObject.getString(key));
        }

        builder.setAdParameters(adParams);

        builder.setAiringInformation(response.getString("airingInformation"));

        // assets is optional; when it is absent, setAssetIds is never called and the builder keeps
        // whatever it holds by default.
        if (response.has("assets")) {
            JSONArray assetArray = response.getJSONArray("assets");
            int assetCount = assetArray.length();
            String[] asssetIds = new String[assetCount];

            for (int i = 0; i < assetCount; i++) {
                asssetIds[i] = assetArray.getString(i);
            }

            builder.setAssetIds(asssetIds);
        }

        JSONArray sponsorArray = response.getJSONArray("showSponsors");

        int sponsorCount = sponsorArray.length();
        List<Sponsor> sponsors = Lists.newArrayList();

        // Example: sponsors with forPlatform [ios] and [android, ios] yield one Sponsor. Every
        // sponsor needs a forPlatform array, and a list naming android twice adds that sponsor
        // twice.
        for (int i = 0; i < sponsorCount; i++) {
            JSONObject sponsorObject = sponsorArray.getJSONObject(i);

            // This may be unnecessary, but ensures that the platform of 'android' is in the list
            JSONArray platformArray = sponsorObject.getJSONArray("forPlatform");
            for (int p = 0; p < platformArray.length(); p++) {
                if ("android".equals(platformArray.getString(p))) {
                    // A missing sponsorURL still produces a Sponsor, with an empty url.
                    String url = sponsorObject.optString("sponsorURL");
                    Sponsor sponsor = new Sponsor(url);
                    sponsors.add(sponsor);
                }
            }
        }

        builder.setSponsors(sponsors.toArray(new Sponsor[sponsors.size()]));

        return builder.build();
    }
}
