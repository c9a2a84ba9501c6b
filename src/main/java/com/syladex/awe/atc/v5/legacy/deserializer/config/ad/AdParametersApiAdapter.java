/*
 * Adapter contract for reading ad parameters from JSON; AdApiAdapterV5 asks each adapter whether
 * it recognizes an object.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;

import org.json.JSONObject;

public interface AdParametersApiAdapter extends CheckedApiAdapter<JSONObject, AdParameters> {
}
