/*
 * Builds a CELL_E ModuleDefinition from a JSON object tagged "cell_e". The optional "moduleConfig"
 * supplies the CTA count, asset index and image mapping. Title and subtitle flags are not read for
 * this cell. A missing moduleConfig yields 3 CTAs, index 0 and a null mapping.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellEUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CellEModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Used only when moduleConfig is present, to build the image mapping.
     */
    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public CellEModuleApiAdapterV5(ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
   }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // optString gives an empty string for a missing key, so unlabelled objects are not
        // claimed.
        return serializedObject.optString("module").equals("cell_e");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        // Null when the key is missing or not an object, which keeps all defaults.
        JSONObject moduleConfigObject = serializedObject.optJSONObject("moduleConfig");
        Map<ImageMapKey, ImageMap> imageMapping = null;
        int numberOfCtas = 3;
        int assetIndex = 0;
        if (moduleConfigObject != null) {
            // {"numberOfCtas":"x"} reads as 3 because optInt falls back on unreadable values.
            numberOfCtas = moduleConfigObject.optInt("numberOfCtas", 3);
            assetIndex = moduleConfigObject.optInt("assetIndex", 0);
            imageMapping = mImageMappingApiAdapter.fromJson(moduleConfigObject);
        }

        CellEUiModuleConfig cellEUiModuleConfig = new CellEUiModuleConfig(
                assetIndex,
                imageMapping,
                numberOfCtas
        );

        return new ModuleDefinition(
                ModuleName.CELL_E,
                cellEUiModuleConfig
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Throws JSONException on malformed text before any field is read.
        return fromJson(new JSONObject(serializedObject));
    }
}
