/*
 * Turns a server index response into a ServerIndexSet by reading the "Brands" object and pairing
 * each brand key with its URL. A response without a "Brands" object yields the shared empty set
 * rather than an error.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.debug;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.debug.ServerIndex;
import com.syladex.awe.atc.v5.legacy.model.debug.ServerIndexSet;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a server index response, where the "Brands" object maps each brand name to its URL.
 */
public class ServerIndexApiAdapter implements ApiAdapter<JSONObject, ServerIndexSet> {
    @Override
    public ServerIndexSet fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    @Override
    public ServerIndexSet fromJson(JSONObject json) throws JSONException {
        // optJSONObject returns null both when "Brands" is missing and when it holds a non-object
        // value, so either case ends here.
        JSONObject brandsJson = json.optJSONObject("Brands");
        if (brandsJson == null) {
            return ServerIndexSet.EMPTY;
        }

        Set<ServerIndex> serverIndex = Sets.newHashSet();
        Iterator<String> iterator = brandsJson.keys();
        while (iterator.hasNext()) {
            String brand = iterator.next();
            // optString gives an empty string for a missing value, so a brand is always added even
            // when its URL is blank.
            String url = brandsJson.optString(brand);
            serverIndex.add(new ServerIndex(brand, url));
        }

        return new ServerIndexSet(serverIndex);
    }
}
