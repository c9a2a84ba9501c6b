/*
 * Reads one app update policy. hasKnowledgeOf admits only entries whose forPlatform is android,
 * and fromJson takes the minimum and notification versions plus a map from store name to URL.
 * Store keys play and amazon map to AppStore values, and any other key is logged and ignored.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.model.config.AppStore;
import com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdatePolicyApiAdapterV5 implements UpdatePolicyApiAdapter {

    public static final String KEY_MIN_VER = "minVer";
    public static final String KEY_NOTIFICATION_VER = "notificationVer";
    public static final String KEY_STORE = "store";
    public static final String KEY_FOR_PLATFORM = "forPlatform";
    public static final String VALUE_ANDROID = "android";
    public static final String VALUE_PLAY = "play";
    public static final String VALUE_AMAZON = "amazon";

    @Override
    public boolean hasKnowledgeOf(JSONObject json) {
        // The match is exact and case-sensitive, so a missing key, or "Android", is rejected.
        return json.optString(KEY_FOR_PLATFORM, "").equals(VALUE_ANDROID);
    }

    @Override
    public UpdatePolicy fromString(String string) throws JSONException {
        return fromJson(new JSONObject(string));
    }

    @Override
    public UpdatePolicy fromJson(JSONObject json) throws JSONException {
        // Both versions are required; a missing or non-numeric value throws and the whole policy
        // is dropped.
        int minVer = json.getInt(KEY_MIN_VER);
        int notificationVer = json.getInt(KEY_NOTIFICATION_VER);
        JSONObject storeUrlsJson = json.getJSONObject(KEY_STORE);
        // Key order is unspecified, but each store name maps to its own AppStore key, so order
        // cannot change the result.
        Iterator<String> storeKeys = storeUrlsJson.keys();
        Map<AppStore, String> storeUrls = Maps.newHashMap();
        while (storeKeys.hasNext()) {
            String storeKey = storeKeys.next();
            String storeUrl = storeUrlsJson.getString(storeKey);
            // Example: {"play":"u1","kindle":"u2"} yields {PLAY=u1} and one warning for kindle; a
            // non-string URL value throws before this switch.
            switch (storeKey) {
                case VALUE_PLAY:
                    storeUrls.put(AppStore.PLAY, storeUrl);
                    break;
                case VALUE_AMAZON:
                    storeUrls.put(AppStore.AMAZON, storeUrl);
                    break;
                default:
                    Timber.w("Unknown storeKey: %s", storeKey);
            }
        }
        return new UpdatePolicy(minVer, notificationVer, storeUrls);
    }
}
