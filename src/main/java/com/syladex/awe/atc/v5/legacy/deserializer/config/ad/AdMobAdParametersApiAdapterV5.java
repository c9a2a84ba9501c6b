/*
 * Reads AdMob ad parameters from a JSON object whose _hint is "awe.AdMobParameters". The ad unit
 * ID is required, and each entry of the optional adSize array adds one AdSize to the result.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdMobAdParameters;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdSize;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdMobAdParametersApiAdapterV5 implements AdParametersApiAdapter {
    @Override
    public boolean hasKnowledgeOf(JSONObject json) {
        try {
            return json.getString("_hint").equals("awe.AdMobParameters");
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public AdParameters fromString(String json) throws JSONException {
        final JSONObject jsonObject = new JSONObject(json);
        return fromJson(jsonObject);
    }

    @Override
    public AdParameters fromJson(JSONObject json) throws JSONException {
        // A missing adMobAdUnitID throws and aborts the whole conversion, unlike a bad size entry
        // below.
        final String adUnit = json.getString("adMobAdUnitID");
        final AdMobAdParameters adMobAdParameters = new AdMobAdParameters(adUnit);
        // optJSONArray gives null when adSize is absent or not an array, which leaves the
        // parameters with no sizes.
        final JSONArray sizesArray = json.optJSONArray("adSize");
        if (sizesArray != null) {
            for (int i = 0; i < sizesArray.length(); i++) {
                // Each entry is parsed on its own. An entry that is not an object, or that lacks
                // an integer #{width} or #{height}, is logged and skipped. For example, with two
                // entries where the second has no #{height}, only the first becomes an AdSize.
                try {

                    final JSONObject adSizeJson = sizesArray.getJSONObject(i);
                    int width = adSizeJson.getInt("#{width}");
                    int height = adSizeJson.getInt("#{height}");
                    adMobAdParameters.addAdSize(new AdSize(width, height));
                } catch (JSONException e) {
                    Timber.w(e, e.getMessage());
                }
            }
        }

        return adMobAdParameters;
    }
}
