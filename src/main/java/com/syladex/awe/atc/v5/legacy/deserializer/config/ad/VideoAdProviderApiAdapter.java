/*
 * Contract for reading a video ad provider from a JSON object; the FreeWheel provider adapter
 * implements it.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.ad.VideoAdProvider;

import org.json.JSONObject;

public interface VideoAdProviderApiAdapter extends ApiAdapter<JSONObject, VideoAdProvider> {
}
