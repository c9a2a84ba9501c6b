package com.syladex.awe.atc.v5.legacy.deserializer.debug;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.debug.BrandIndex;
import com.syladex.awe.atc.v5.legacy.model.debug.FeedConfigUrl;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Parses a brand index response. The first key of the response is the brand, whose value maps
 * platform -> feed name -> file name -> URL.
 */
public class BrandIndexApiAdapter implements ApiAdapter<JSONObject, BrandIndex> {
    private static final Pattern API_VERSION_PATTERN = Pattern.compile("/(\\d+)/");

    @Override
    public BrandIndex fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    /**
     * JSON to Java object. Returns {@code null} for a {@code JSONObject} without any content.
     *
     * @param json {@code JSONObject} to be parsed
     * @return {@code BrandIndex} object. Null for empty json object.
     */
    @Nullable
    @Override
    public BrandIndex fromJson(JSONObject json) throws JSONException {
        if (json.length() == 0) {
            Timber.d("return json does not have any brand value: %s", json);
            return null;
        }

        // Only the first name returned by names() is used as the brand; any other top-level keys
        // are not read.
        final String brand = json.names().optString(0);
        final JSONObject platformFeedUrl = json.optJSONObject(brand);

        final Set<FeedConfigUrl> feedConfigUrls = parseFeedConfigUrls(platformFeedUrl);

        return new BrandIndex(brand, feedConfigUrls);
    }

    private Set<FeedConfigUrl> parseFeedConfigUrls(JSONObject platformFeedUrl) throws JSONException {
        final Set<FeedConfigUrl> feedConfigUrls = Sets.newHashSet();
        // keys() gives an Iterator, so it is copied into a list to allow the for-each loop.
        for (String platform : Lists.newArrayList(platformFeedUrl.keys())) {
            // Each level must be an object and each URL a string; any other shape throws and fails
            // the whole brand index.
            final JSONObject feedNameObject = platformFeedUrl.getJSONObject(platform);
            for (String feedName : Lists.newArrayList(feedNameObject.keys())) {
                final JSONObject fileNameUrl = feedNameObject.getJSONObject(feedName);
                for (String fileName : Lists.newArrayList(fileNameUrl.keys())) {
                    final String url = fileNameUrl.getString(fileName);
                    final Matcher matcher = API_VERSION_PATTERN.matcher(url);

                    // A URL with no /digits/ segment gets version 0. A digit run too long for an
                    // int makes parseInt throw NumberFormatException.
                    final int version = matcher.find()
                            ? Integer.parseInt(matcher.group(1)) : 0;

                    feedConfigUrls.add(new FeedConfigUrl(platform, version, fileName, url));
                }
            }
        }

        return feedConfigUrls;
    }
}
