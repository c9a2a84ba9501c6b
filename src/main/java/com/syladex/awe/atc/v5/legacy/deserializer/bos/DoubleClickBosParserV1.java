/*
 * Reads version 1 of the "doubleclick" config section, which is strict where the other sections
 * are lenient. "singletags" and "vmap" must both be objects. singletags must hold "stage" and
 * "prod" objects with four tag strings each, and vmap must hold "stage" and "prod" strings. Any
 * missing piece throws JSONException, which BosApiAdapterV5 lets propagate. Results are grouped by
 * environment into single-tag and vmap holders.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickBosConfigV1;
import com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickSingleTags;
import com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickTags;
import com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickVmap;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleClickBosParserV1 implements BosConfigParser<DoubleClickBosConfigV1> {
    @NonNull
    @Override
    public DoubleClickBosConfigV1 parse(@NonNull JSONObject data) throws JSONException {
        JSONObject singleTagJson = data.getJSONObject("singletags");
        JSONObject vmapJson = data.getJSONObject("vmap");

        JSONObject singleTagStageJson = singleTagJson.getJSONObject("stage");
        JSONObject singleTagProdJson = singleTagJson.getJSONObject("prod");

        DoubleClickTags stageTags = createDoubleClickTags(singleTagStageJson);
        DoubleClickTags prodTags = createDoubleClickTags(singleTagProdJson);

        String stageVmap = vmapJson.getString("stage");
        String prodVmap = vmapJson.getString("prod");

        DoubleClickVmap dcVmap = new DoubleClickVmap(stageVmap, prodVmap);
        DoubleClickSingleTags dcSingletags = new DoubleClickSingleTags(stageTags, prodTags);

        return new DoubleClickBosConfigV1(dcSingletags, dcVmap);

    }

    @NonNull
    private DoubleClickTags createDoubleClickTags(@NonNull JSONObject tagJson) throws JSONException {
        String preroll = tagJson.getString("preroll");
        String midroll = tagJson.getString("midroll");
        String postroll = tagJson.getString("postroll");
        String bumper = tagJson.getString("bumper");
        return new DoubleClickTags(preroll, midroll, postroll, bumper);
    }

    @Override
    public String name() {
        return "doubleclick";
    }

    @Override
    public int version() {
        return 1;
    }
}
