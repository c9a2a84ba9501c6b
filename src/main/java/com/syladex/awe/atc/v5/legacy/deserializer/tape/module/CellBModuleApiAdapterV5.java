/*
 * Builds a CELL_B ModuleDefinition from a JSON object tagged "cell_b". The optional "moduleConfig"
 * supplies the CTA count, asset index and image mapping. Title and subtitle flags are not read for
 * this cell. If moduleConfig is missing, the result uses 3 CTAs, asset index 0 and a null image
 * mapping, with no exception.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellBUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CellBModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Applied to the whole moduleConfig object to produce the image mapping.
     */
    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public CellBModuleApiAdapterV5(ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
   }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // optString turns a missing key into an empty string, so the comparison is false instead
        // of throwing.
        return serializedObject.optString("module").equals("cell_b");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        // optJSONObject returns null for a missing or non-object value, which selects the defaults
        // below.
        JSONObject moduleConfigObject = serializedObject.optJSONObject("moduleConfig");
        Map<ImageMapKey, ImageMap> imageMapping = null;
        int numberOfCtas = 3;
        int assetIndex = 0;
        if (moduleConfigObject != null) {
            // Defaults match the initial values, so a present config without these keys behaves
            // like a missing one.
            numberOfCtas = moduleConfigObject.optInt("numberOfCtas", 3);
            assetIndex = moduleConfigObject.optInt("assetIndex", 0);
            imageMapping = mImageMappingApiAdapter.fromJson(moduleConfigObject);
        }

        CellBUiModuleConfig cellBUiModuleConfig = new CellBUiModuleConfig(
                assetIndex,
                imageMapping,
                numberOfCtas
        );

        return new ModuleDefinition(
                ModuleName.CELL_B,
                cellBUiModuleConfig
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Malformed text throws JSONException before fromJson runs.
        return fromJson(new JSONObject(serializedObject));
    }
}
