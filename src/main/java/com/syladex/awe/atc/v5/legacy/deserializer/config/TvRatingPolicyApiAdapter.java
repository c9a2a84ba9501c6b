/*
 * Sets the generic adapter to read one TvRatingPolicy from a single JSON object.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicy;

import org.json.JSONObject;

public interface TvRatingPolicyApiAdapter extends ApiAdapter<JSONObject, TvRatingPolicy> {
}
