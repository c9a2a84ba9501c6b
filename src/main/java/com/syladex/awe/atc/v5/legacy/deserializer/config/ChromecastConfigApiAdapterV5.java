/*
 * Reads a Chromecast receiver id and an enabled flag from JSON. Absent keys get the same constants
 * that getDefault uses, so parsing an empty object gives the same field values as the default.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.model.config.ChromecastConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ChromecastConfigApiAdapterV5 implements ChromecastConfigApiAdapter {

    /**
     * Shared by fromJson and getDefault, so the parsed fallback and the default config cannot
     * drift apart.
     */
    private final static String DEFAULT_APPLICATION_ID = "";
    private final static boolean DEFAULT_ENABLED = false;

    @Override
    public ChromecastConfig fromJson(JSONObject json) throws JSONException {
        // optString and optBoolean fall back instead of throwing for a missing key, so the key
        // "receiverID" feeds applicationId; {"enabled":true} gives an empty id and true.
        String applicationId = json.optString("receiverID", DEFAULT_APPLICATION_ID);
        boolean enabled = json.optBoolean("enabled", DEFAULT_ENABLED);
        return new ChromecastConfig(applicationId, enabled);
    }

    @Override
    public ChromecastConfig fromString(String string) throws JSONException {
        return fromJson(new JSONObject(string));
    }

    @Override
    public ChromecastConfig getDefault() {
        return new ChromecastConfig(DEFAULT_APPLICATION_ID, DEFAULT_ENABLED);
    }
}
