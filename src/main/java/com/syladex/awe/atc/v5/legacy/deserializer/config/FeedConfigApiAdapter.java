/*
 * Sets the generic adapter to turn a whole feed configuration JSON object into one FeedConfig.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

import org.json.JSONObject;

public interface FeedConfigApiAdapter extends ApiAdapter<JSONObject, FeedConfig> {
}
