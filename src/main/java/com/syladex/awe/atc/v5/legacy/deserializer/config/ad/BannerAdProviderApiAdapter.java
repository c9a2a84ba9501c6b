/*
 * Contract for reading a banner ad provider from a JSON object; the AdMob provider adapter
 * implements it.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.ad.BannerAdProvider;

import org.json.JSONObject;

public interface BannerAdProviderApiAdapter extends ApiAdapter<JSONObject, BannerAdProvider> {
}
