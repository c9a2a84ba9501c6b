/*
 * Narrows ApiAdapter to turning a JSONObject into a BosResponse, giving the configuration response
 * parser one injectable type.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;

import org.json.JSONObject;

public interface BosApiAdapter extends ApiAdapter<JSONObject, BosResponse> {
}
