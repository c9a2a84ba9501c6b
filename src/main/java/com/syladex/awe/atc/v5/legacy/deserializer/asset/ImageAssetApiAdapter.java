/*
 * Contract for deserializing a JSON object into an Image, with a hasKnowledgeOf check offered
 * first.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;

import org.json.JSONObject;

public interface ImageAssetApiAdapter extends CheckedApiAdapter<JSONObject, Image> {
}
