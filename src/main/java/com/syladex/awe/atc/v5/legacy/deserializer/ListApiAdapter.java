/*
 * Converts a JSON array into a list by applying the wrapped object adapter to each element in
 * order. fromString first parses the text as a JSONArray.
 */
package com.syladex.awe.atc.v5.legacy.deserializer;

import com.google.common.collect.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ListApiAdapter<T> implements ApiAdapter<JSONArray, List<T>> {
    private final ApiAdapter<JSONObject, T> mApiAdapter;

    public ListApiAdapter(ApiAdapter<JSONObject, T> adapter) {
        mApiAdapter = adapter;
    }

    @Override
    public List<T> fromJson(JSONArray json) throws JSONException {
        List<T> list = Lists.newArrayList();
        for (int i = 0; i < json.length(); i++) {
            // An element that is not an object, or that fails to parse, is logged and skipped, so
            // the list can be shorter than the array. By contrast, a string that is not a JSON
            // array makes fromString throw.
            try {
                JSONObject item = json.getJSONObject(i);
                list.add(mApiAdapter.fromJson(item));
            } catch (JSONException jsonException) {
                Timber.w(jsonException, jsonException.getMessage());
            }
        }
        return list;
    }

    @Override
    public List<T> fromString(String json) throws JSONException {
        JSONArray jsonArray = new JSONArray(json);
        return fromJson(jsonArray);
    }
}
