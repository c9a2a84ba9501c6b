/*
 * Sets the generic adapter to read CustomValues from a JSON object; FeedConfigApiAdapterV5 treats
 * this adapter as optional.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.CustomValues;

import org.json.JSONObject;

public interface CustomValuesApiAdapter extends ApiAdapter<JSONObject, CustomValues> {

}
