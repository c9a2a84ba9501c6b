/*
 * Parses actions whose outer "type" is "watchList" into a WatchlistAction. The action is built
 * from "assetID", "title", and an asset type descriptor. The injected parser builds that
 * descriptor from the "type" and "subtype" strings inside "arguments". All four argument fields
 * are required.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.WatchlistAction;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchlistActionApiAdapterV5 implements ActionApiAdapter {

    private AssetTypeDescriptor.Parser mAssetTypeDescriptorStringParser;

    public WatchlistActionApiAdapterV5(final AssetTypeDescriptor.Parser assetTypeDescriptorStringParser) {
        this.mAssetTypeDescriptorStringParser = assetTypeDescriptorStringParser;
    }

    @Override
    public Action fromJson(final JSONObject json) throws JSONException {
        JSONObject argumentsObject = json.getJSONObject(KEY_ARGS);
        // This "type" is read from the arguments object and is separate from the outer action
        // "type" that hasKnowledgeOf checks.
        String rawType = argumentsObject.getString("type");
        String rawSubType = argumentsObject.getString("subtype");
        try {
            AssetTypeDescriptor type = mAssetTypeDescriptorStringParser.parse(rawType, rawSubType);
            return new WatchlistAction(argumentsObject.getString("assetID"),
                    argumentsObject.getString("title"), type);
        } catch (AssetTypeDescriptor.IllegalTypeException e) {
            // Rewraps the descriptor error as JSONException, so callers only handle one exception
            // type. Only the message is kept, not the cause.
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public Action fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }

    @Override
    public boolean hasKnowledgeOf(final JSONObject json) {
        boolean ret = false;
        try {
            // The match is case-sensitive and uses a capital L, so "watchlist" is not recognised.
            ret = json.getString(KEY_TYPE).equals("watchList");
        } catch (JSONException e) {
            //missing type: not handled by this adapter
        }
        return ret;
    }
}
