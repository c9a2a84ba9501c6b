/*
 * Declares the conversion contract that turns a JSON object into a map of image keys to image
 * mappings.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

import org.json.JSONObject;

public interface ImageMappingApiAdapter extends ApiAdapter<JSONObject,Map<ImageMapKey, ImageMap>>{
}
