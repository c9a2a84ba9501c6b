/*
 * Narrows CheckedApiAdapter to JSONObject input and OnNextVideo output, so the up-next parser is
 * injected by one type.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.autoplay;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.autoplay.OnNextVideo;

import org.json.JSONObject;

public interface OnNextVideoApiAdapter extends CheckedApiAdapter<JSONObject, OnNextVideo> {
}
