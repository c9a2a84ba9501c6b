/*
 * Custom-values adapter that ignores its input and returns null from both methods, so the feed
 * config gets null custom values, as when the section is absent.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.model.config.CustomValues;

import org.json.JSONException;
import org.json.JSONObject;

public class NoOpsCustomValuesApiAdapter implements CustomValuesApiAdapter {


    @Override
    public CustomValues fromJson(JSONObject json) throws JSONException {
        return null;
    }

    @Override
    public CustomValues fromString(String string) throws JSONException {
        return null;
    }
}
