/*
 * Sets the adapter's input to a JSON object and its output to ChromecastConfig, with getDefault
 * available as a fallback.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.OptApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.ChromecastConfig;

import org.json.JSONObject;

public interface ChromecastConfigApiAdapter extends OptApiAdapter<JSONObject, ChromecastConfig> {
}
