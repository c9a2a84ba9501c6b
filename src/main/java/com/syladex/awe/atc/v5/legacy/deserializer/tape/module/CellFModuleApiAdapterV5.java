/*
 * Builds a CELL_F ModuleDefinition from a JSON object tagged "cell_f". The optional "moduleConfig"
 * supplies hide-title and hide-subtitle flags, a CTA count, an asset index and the image mapping,
 * the same fields as cells A and C. Without moduleConfig the values stay at false, false, 3, 0 and
 * a null mapping. A config such as {"numberOfCtas":1,"assetIndex":2} changes only those two
 * fields.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellFUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CellFModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Turns the entire moduleConfig object into the image mapping.
     */
    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public CellFModuleApiAdapterV5(ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
   }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // Missing "module" reads as an empty string, so the check is false instead of throwing.
        return serializedObject.optString("module").equals("cell_f");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        JSONObject moduleConfigObject = serializedObject.optJSONObject("moduleConfig");
        // Remains null when moduleConfig is absent, so consumers of CellFUiModuleConfig can
        // receive null.
        Map<ImageMapKey, ImageMap> imageMapping = null;
        int assetIndex = 0;
        boolean hideTitle = false;
        boolean hideSubtitle = false;
        int numberOfCtas = 3;
        if (moduleConfigObject != null) {
            hideTitle = moduleConfigObject.optBoolean("hideTitle", false);
            hideSubtitle = moduleConfigObject.optBoolean("hideSubtitle", false);
            // Falls back to 3 when the key is missing or not numeric.
            numberOfCtas = moduleConfigObject.optInt("numberOfCtas", 3);
            assetIndex = moduleConfigObject.optInt("assetIndex", 0);
            imageMapping = mImageMappingApiAdapter.fromJson(moduleConfigObject);
        }

        // Argument order is index, mapping, title flag, subtitle flag, CTA count.
        CellFUiModuleConfig cellFUiModuleConfig = new CellFUiModuleConfig(
                assetIndex,
                imageMapping,
                hideTitle,
                hideSubtitle,
                numberOfCtas
        );

        return new ModuleDefinition(
                ModuleName.CELL_F,
                cellFUiModuleConfig
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Parses the string and delegates; the "module" value is not verified.
        return fromJson(new JSONObject(serializedObject));
    }
}
