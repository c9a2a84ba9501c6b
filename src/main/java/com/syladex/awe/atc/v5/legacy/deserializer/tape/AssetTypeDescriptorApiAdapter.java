package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;

import org.json.JSONObject;

/**
 * ApiAdapter for parsing a {@link AssetTypeDescriptor} object.
 *
 */
public interface AssetTypeDescriptorApiAdapter extends ApiAdapter<JSONObject, AssetTypeDescriptor> {
}
