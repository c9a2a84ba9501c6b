/*
 * Builds a CELL_M ModuleDefinition from a JSON object tagged "cell_m". It carries only an asset
 * index and an image mapping, both read from the optional "moduleConfig". If moduleConfig is
 * absent or not an object, the result has index 0 and a null mapping.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellMUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CellMModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Produces the image mapping from the moduleConfig object.
     */
    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public CellMModuleApiAdapterV5(ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
   }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // An absent "module" key becomes an empty string, so this returns false.
        return serializedObject.optString("module").equals("cell_m");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        JSONObject moduleConfigObject = serializedObject.optJSONObject("moduleConfig");
        // Null unless moduleConfig exists.
        Map<ImageMapKey, ImageMap> imageMapping = null;
        int assetIndex = 0;
        if (moduleConfigObject != null) {
            // A missing or non-numeric "assetIndex" reads as 0.
            assetIndex = moduleConfigObject.optInt("assetIndex", 0);
            imageMapping = mImageMappingApiAdapter.fromJson(moduleConfigObject);
        }

        CellMUiModuleConfig cellMUiModuleConfig = new CellMUiModuleConfig(
                assetIndex,
                imageMapping
        );

        return new ModuleDefinition(
                ModuleName.CELL_M,
                cellMUiModuleConfig
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Malformed text throws JSONException; hasKnowledgeOf is not consulted here.
        return fromJson(new JSONObject(serializedObject));
    }
}
