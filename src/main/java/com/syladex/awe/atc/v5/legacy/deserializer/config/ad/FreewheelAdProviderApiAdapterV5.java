/*
 * Reads a FreeWheel video ad provider from JSON. It copies the server URL, the profile, the
 * network IDs and the live asset ID into a FreewheelAdProviderBuilder, then copies the
 * adProviderSiteSectionCustomID object as a string map. Every field uses a throwing getter, so any
 * missing or unreadable field aborts fromJson with a JSONException and no provider is built.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel.FreewheelAdProvider;
import com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel.FreewheelAdProviderBuilder;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FreewheelAdProviderApiAdapterV5 implements VideoAdProviderApiAdapter {
    @Override
    public FreewheelAdProvider fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    @Override
    public FreewheelAdProvider fromJson(JSONObject json) throws JSONException {
        FreewheelAdProviderBuilder adProviderBuilder = new FreewheelAdProviderBuilder();
        adProviderBuilder.setServerUrl(json.getString("adProviderServerURL"));
        adProviderBuilder.setProfile(json.getString("adProviderProfileAndroid"));
        // The three network ID fields must be readable as integers; the other scalar fields are
        // read as strings.
        adProviderBuilder.setNetworkId(json.getInt("adProviderNetworkID"));
        adProviderBuilder.setSiteSectionNetworkId(json.getInt("adProviderSiteSectionNetworkID"));
        adProviderBuilder.setVideoAssetNetworkId(json.getInt("adProviderVideoAssetNetworkID"));
        adProviderBuilder.setLiveVideoAssetId(json.getString("adProviderLiveVideoAssetID"));

        final JSONObject siteSectionCustomIds = json.getJSONObject("adProviderSiteSectionCustomID");
        // Each key of the custom ID object becomes a map entry holding its value as a string. For
        // example, {"home":"a","live":"b"} gives two entries, and an empty object gives an empty
        // map.
        final Iterator<String> siteSectionCustomIdItr = siteSectionCustomIds.keys();
        final Map<String, String> siteSectionCustomMap = Maps.newHashMap();
        while (siteSectionCustomIdItr.hasNext()) {
            final String key = siteSectionCustomIdItr.next();
            final String value = siteSectionCustomIds.getString(key);
            siteSectionCustomMap.put(key, value);
        }
        adProviderBuilder.setSiteSectionCustomIds(siteSectionCustomMap);

        return adProviderBuilder.build();
    }
}
