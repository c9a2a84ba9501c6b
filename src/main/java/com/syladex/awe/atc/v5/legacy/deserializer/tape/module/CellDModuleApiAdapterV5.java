/*
 * Builds a CELL_D ModuleDefinition from a JSON object tagged "cell_d". The optional "moduleConfig"
 * provides the asset index, the hide-title and hide-subtitle flags and the image mapping. No CTA
 * count is read for this cell. Without moduleConfig the result has index 0, both flags false and a
 * null mapping.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellDUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CellDModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Converts the moduleConfig object into the image mapping on each call.
     */
    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public CellDModuleApiAdapterV5(ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
   }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // A missing "module" key becomes an empty string, so this returns false rather than
        // throwing.
        return serializedObject.optString("module").equals("cell_d");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        JSONObject moduleConfigObject = serializedObject.optJSONObject("moduleConfig");
        Map<ImageMapKey, ImageMap> imageMapping = null;
        int assetIndex = 0;
        // The flags are declared subtitle-first, but the constructor call below takes title before
        // subtitle.
        boolean hideSubtitle = false;
        boolean hideTitle = false;
        if (moduleConfigObject != null) {
            assetIndex = moduleConfigObject.optInt("assetIndex", 0);
            hideTitle = moduleConfigObject.optBoolean("hideTitle", false);
            hideSubtitle = moduleConfigObject.optBoolean("hideSubtitle", false);
            // Receives the full moduleConfig, so image keys sit beside the other config fields.
            imageMapping = mImageMappingApiAdapter.fromJson(moduleConfigObject);
        }

        // Title comes before subtitle in the argument list, matching the reads above.
        CellDUiModuleConfig cellDUiModuleConfig = new CellDUiModuleConfig(
                assetIndex,
                imageMapping,
                hideTitle,
                hideSubtitle
        );

        return new ModuleDefinition(
                ModuleName.CELL_D,
                cellDUiModuleConfig
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Malformed text throws JSONException; callers check hasKnowledgeOf before calling.
        return fromJson(new JSONObject(serializedObject));
    }
}
