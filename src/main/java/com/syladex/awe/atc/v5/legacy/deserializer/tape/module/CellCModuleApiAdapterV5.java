/*
 * Builds a CELL_C ModuleDefinition from a JSON object tagged "cell_c". Its fields match cell A:
 * asset index, image mapping, hide-title and hide-subtitle flags, and a CTA count. Each is read
 * from the optional "moduleConfig". With no moduleConfig, the config gets asset index 0, both
 * flags false, 3 CTAs and a null image mapping. With {"moduleConfig":{"hideTitle":true}}, only the
 * title flag changes.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellCUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CellCModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Reused across calls to turn moduleConfig into the image mapping.
     */
    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public CellCModuleApiAdapterV5(ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
   }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // Objects without a "module" string read as empty and are not claimed by this adapter.
        return serializedObject.optString("module").equals("cell_c");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        JSONObject moduleConfigObject = serializedObject.optJSONObject("moduleConfig");
        // Null unless moduleConfig exists, and then it is whatever the image mapping adapter
        // returns.
        Map<ImageMapKey, ImageMap> imageMapping = null;
        int assetIndex = 0;
        boolean hideTitle = false;
        boolean hideSubtitle = false;
        int numberOfCtas = 3;
        if (moduleConfigObject != null) {
            assetIndex = moduleConfigObject.optInt("assetIndex", 0);
            hideTitle = moduleConfigObject.optBoolean("hideTitle", false);
            hideSubtitle = moduleConfigObject.optBoolean("hideSubtitle", false);
            // A non-numeric or missing value yields 3.
            numberOfCtas = moduleConfigObject.optInt("numberOfCtas", 3);
            imageMapping = mImageMappingApiAdapter.fromJson(moduleConfigObject);
        }

        // Argument order matters: the index, the mapping, the two flags and then the CTA count.
        CellCUiModuleConfig cellCUiModuleConfig = new CellCUiModuleConfig(
                assetIndex,
                imageMapping,
                hideTitle,
                hideSubtitle,
                numberOfCtas
        );

        return new ModuleDefinition(
                ModuleName.CELL_C,
                cellCUiModuleConfig
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Parses then delegates; the module name is not rechecked.
        return fromJson(new JSONObject(serializedObject));
    }
}
