package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;

import org.json.JSONObject;

/**
 * ApiAdapter for parsing a {@link GridAsset} object.
 *
 */
public interface GridAssetApiAdapter extends ApiAdapter<JSONObject, GridAsset> {
}
