/*
 * Narrows CheckedApiAdapter to JSONObject input and Video output, giving video parsers one
 * injectable type.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import org.json.JSONObject;

public interface VideoApiAdapter extends CheckedApiAdapter<JSONObject, Video> {
}
