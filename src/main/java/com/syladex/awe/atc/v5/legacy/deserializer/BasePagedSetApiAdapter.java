/*
 * Parses a paged JSON response into a PagedSet. It reads total, offset and limit from a metadata
 * object and converts each entry of results with the wrapped item adapter. fromString only parses
 * the text into a JSONObject and then delegates to fromJson.
 */
package com.syladex.awe.atc.v5.legacy.deserializer;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.google.common.base.Preconditions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BasePagedSetApiAdapter<T> implements PagedSetApiAdapter<T> {
    @NonNull
    private final ApiAdapter<JSONObject, T> mApiAdapter;

    public BasePagedSetApiAdapter(@NonNull ApiAdapter<JSONObject, T> itemAdapter) {
        // Rejects a null item adapter at construction, rather than on the first parse.
        Preconditions.checkNotNull(itemAdapter);
        mApiAdapter = itemAdapter;
    }
    
    public PagedSet<T> fromJson(JSONObject json) throws JSONException {
        // A missing metadata object, any of its three integers, or a missing results array throws
        // JSONException to the caller. Failures in individual items are handled differently,
        // below.
        JSONObject metaData = json.getJSONObject("metadata");

        int total = metaData.getInt("total");
        int offset = metaData.getInt("offset");
        // The limit is read into count and passed as the third PagedSet argument; it is not the
        // number of items actually added.
        int count = metaData.getInt("limit");

        PagedSet<T> pagedSet = new PagedSet<>(total, offset, count);

        JSONArray results = json.getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            // An entry that is not an object, or that fails item parsing, is logged and skipped,
            // so the set can hold fewer items than results. For example, two bad entries out of
            // ten leave eight.
            try {
                JSONObject resultObject = results.getJSONObject(i);
                T item = mApiAdapter.fromJson(resultObject);
                pagedSet.add(item);
            } catch (JSONException jsonException) {
                Timber.w(jsonException, jsonException.getMessage());
            }
        }

        return pagedSet;
    }

    public PagedSet<T> fromString(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return fromJson(jsonObject);
    }
}
