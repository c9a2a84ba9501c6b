/*
 * Parses one asset list: a required "listID" and a required "assets" array, with each element
 * handed to the injected grid asset adapter in array order. Any failure, whether a missing key, a
 * non-object element or an item that adapter rejects, aborts the whole list with JSONException.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.collect.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetListApiAdapterV5 implements AssetListApiAdapter {
    //
    // Members
    //

    private GridAssetApiAdapter mItemAdapter;

    //
    // Construction
    //

    public AssetListApiAdapterV5(GridAssetApiAdapter itemAdapter) {
        mItemAdapter = itemAdapter;
    }

    //
    // AssetListApiAdapter Implementation
    //

    @Override
    public AssetListDefinition fromJson(JSONObject json) throws JSONException {
        // getString throws when "listID" is absent, so every returned definition carries an id.
        AssetListDefinition.AssetListId id = new AssetListDefinition.AssetListId(json.getString("listID"));

        JSONArray assetsJson = json.getJSONArray("assets");
        List<GridAsset> assets = Lists.newArrayList();
        // No per-item catch: a single asset that cannot be parsed fails the entire list, and the
        // caller decides whether to skip it.
        for (int i = 0; i < assetsJson.length(); i++) {
            JSONObject assetJson = assetsJson.getJSONObject(i);
            assets.add(mItemAdapter.fromJson(assetJson));
        }

        return new AssetListDefinition(id, assets);
    }

    @Override
    public AssetListDefinition fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }
}
