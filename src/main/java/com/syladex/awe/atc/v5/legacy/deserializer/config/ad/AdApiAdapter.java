/*
 * Narrows the checked adapter contract to reading an Ad from a JSON object.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;

import org.json.JSONObject;

public interface AdApiAdapter extends CheckedApiAdapter<JSONObject, Ad> {
}
