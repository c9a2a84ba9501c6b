/*
 * Reads version 1 of the "anvato" config section as two groups, "linear" and "vod", each holding
 * "prod", "dev" and "qa" entries. All three levels are lenient. A missing or non-object group or
 * environment becomes null, and absent "key", "secret" or "mcpid" fields become empty strings. As
 * a result parse throws nothing for a non-null object.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.bos.AnvatoBosConfigV1;
import com.syladex.awe.atc.v5.legacy.model.bos.AnvatoConfiguration;
import com.syladex.awe.atc.v5.legacy.model.bos.AnvatoConfigurationGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AnvatoBosParserV1 implements BosConfigParser<AnvatoBosConfigV1> {
    @NonNull
    @Override
    public AnvatoBosConfigV1 parse(@NonNull JSONObject data) throws JSONException {
        AnvatoConfigurationGroup linear = parseConfigurationGroup(data.optJSONObject("linear"));
        AnvatoConfigurationGroup vod = parseConfigurationGroup(data.optJSONObject("vod"));

        return new AnvatoBosConfigV1(linear, vod);
    }

    @Nullable
    protected AnvatoConfigurationGroup parseConfigurationGroup(@Nullable JSONObject groupJson) {
        if (groupJson == null) {
            return null;
        }

        AnvatoConfiguration prod = parseConfiguration(groupJson.optJSONObject("prod"));
        AnvatoConfiguration dev = parseConfiguration(groupJson.optJSONObject("dev"));
        AnvatoConfiguration qa = parseConfiguration(groupJson.optJSONObject("qa"));

        return new AnvatoConfigurationGroup(prod, dev, qa);
    }

    @Nullable
    protected AnvatoConfiguration parseConfiguration(@Nullable JSONObject configurationJson) {
        if (configurationJson == null) {
            return null;
        }

        String key = configurationJson.optString("key");
        String secret = configurationJson.optString("secret");
        String mcpId = configurationJson.optString("mcpid");
        return new AnvatoConfiguration(key, secret, mcpId);
    }

    @Override
    public String name() {
        return "anvato";
    }

    @Override
    public int version() {
        return 1;
    }
}
