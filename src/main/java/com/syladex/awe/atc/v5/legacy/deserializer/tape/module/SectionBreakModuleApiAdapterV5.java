/*
 * Reads a "section_break" module object into a section-break definition that carries a title, an
 * asset index and image maps. The image maps come from the injected image-mapping adapter, applied
 * to the nested "moduleConfig" object. When that object is missing, the defaults are used: an
 * empty title, index 0 and an empty map.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.atc.v5.legacy.model.tape.module.SectionBreakUiModuleConfig;
import com.google.common.collect.Maps;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionBreakModuleApiAdapterV5 implements ModuleApiAdapter {

    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public SectionBreakModuleApiAdapterV5(final ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
    }

    @Override
    public boolean hasKnowledgeOf(final JSONObject jsonObject) {
        return jsonObject.optString("module").equals("section_break");
    }

    @Override
    public ModuleDefinition fromJson(final JSONObject jsonObject) throws JSONException {

        // These defaults stand when "moduleConfig" is absent or is not a JSON object, since
        // optJSONObject then returns null.
        String title = "";
        int assetIndex = 0;
        Map<ImageMapKey, ImageMap> imageMaps = Maps.newHashMap();

        JSONObject moduleConfigJson = jsonObject.optJSONObject("moduleConfig");
        if (moduleConfigJson != null) {
            title = moduleConfigJson.optString("title", "");
            // A missing or non-numeric assetIndex falls back to 0.
            assetIndex = moduleConfigJson.optInt("assetIndex", 0);

            // A null result from the adapter leaves imageMaps empty, because putAll cannot take
            // null. The second call parses the same config object again.
            if (null != mImageMappingApiAdapter.fromJson(moduleConfigJson)) {
                imageMaps.putAll(mImageMappingApiAdapter.fromJson(moduleConfigJson));
            }
        }

        SectionBreakUiModuleConfig moduleConfig = new SectionBreakUiModuleConfig(title, assetIndex, imageMaps);

        return new ModuleDefinition(ModuleName.SECTION_BREAK, moduleConfig);
    }

    @Override
    public ModuleDefinition fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }
}
