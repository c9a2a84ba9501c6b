/*
 * Reads FreeWheel ad parameters from JSON. The adMobAdUnitID value becomes the parameters' unit
 * ID, and each well-formed adSize entry adds an AdSize. Unlike the AdMob parameters adapter,
 * fromJson catches its own errors and does not throw.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config.ad;

import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdSize;
import com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel.FreeWheelAdParameters;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FreeWheelAdParametersApiAdapterV5 implements AdParametersApiAdapter {
    @Override
    public boolean hasKnowledgeOf(JSONObject json) {
        try {
            return json.getString("_hint").equals("awe.AdMobParameters");
        } catch (JSONException e) {
            return false;
        }
    }


    @Override
    public AdParameters fromJson(JSONObject json) {
        // This stays null when adMobAdUnitID is missing. The error is logged, sizes are skipped,
        // and fromJson returns null instead of throwing.
        FreeWheelAdParameters adMobAdParameters = null;
        try {
            final String adUnit = json.getString("adMobAdUnitID");
            adMobAdParameters = new FreeWheelAdParameters(adUnit);
        } catch (JSONException e) {
            Timber.e("Freewheel ad cell but no adMobAdUnitID");
        }

        // Sizes are read only once the parameters exist. Each entry needs integer #{width} and
        // #{height} values; otherwise it is logged and skipped while the rest are kept.
        final JSONArray sizesArray = json.optJSONArray("adSize");
        if (sizesArray != null && adMobAdParameters != null) {
            for (int i = 0; i < sizesArray.length(); i++) {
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

    @Override
    public AdParameters fromString(String json) throws JSONException {
        // This can still throw on text that is not a JSON object, since only fromJson's own errors
        // are caught.
        final JSONObject jsonObject = new JSONObject(json);
        return fromJson(jsonObject);
    }
}
