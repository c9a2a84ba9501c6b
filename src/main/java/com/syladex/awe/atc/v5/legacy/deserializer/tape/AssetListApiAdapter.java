package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.AssetListDefinition;

import org.json.JSONObject;

/**
 * ApiAdapter for parsing a {@link AssetListDefinition} object.
 *
 */
public interface AssetListApiAdapter extends ApiAdapter<JSONObject, AssetListDefinition> {
}
