/*
 * Reads version 1 of the "adobepass" config section into a production and a stage configuration.
 * Either key may be missing or not an object, and that environment is then null instead of
 * failing.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.bos.AdobePassBosConfigV1;
import com.syladex.awe.atc.v5.legacy.model.bos.AdobePassConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class AdobePassBosParserV1 implements BosConfigParser<AdobePassBosConfigV1> {
    @NonNull
    @Override
    public AdobePassBosConfigV1 parse(@NonNull JSONObject data) throws JSONException {
        // optJSONObject yields null for a missing or non-object value, and parseConfiguration
        // passes that null straight through.
        AdobePassConfiguration productionConfig = parseConfiguration(data.optJSONObject("prod"));
        AdobePassConfiguration stageConfig = parseConfiguration(data.optJSONObject("stage"));

        return new AdobePassBosConfigV1(productionConfig, stageConfig);
    }

    @Nullable
    protected AdobePassConfiguration parseConfiguration(@Nullable JSONObject adobePassJson) {
        if (adobePassJson == null) {
            return null;
        }

        String oauthUrl = adobePassJson.optString("url");
        String requestorId = adobePassJson.optString("requestorid");
        String signedRequestorId = adobePassJson.optString("signedrequestorid");
        return new AdobePassConfiguration(oauthUrl, requestorId, signedRequestorId);
    }

    @Override
    public String name() {
        return "adobepass";
    }

    @Override
    public int version() {
        return 1;
    }
}
