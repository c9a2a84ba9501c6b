package com.syladex.awe.atc.v5.legacy.deserializer;

import org.json.JSONException;

// ApiAdapter converts JSONObjects supplied by an API into Objects
// that can be used by UI to show data.
// S=source (JSONObject or JSONArray); T=target
public interface ApiAdapter<S, T> {
    public T fromJson(S json) throws JSONException;
    /**
     * The text is parsed first, so malformed JSON also throws JSONException.
     */
    public T fromString(String json) throws JSONException;
}
