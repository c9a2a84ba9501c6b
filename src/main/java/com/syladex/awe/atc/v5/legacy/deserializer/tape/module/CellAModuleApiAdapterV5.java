/*
 * Builds a CELL_A ModuleDefinition from a JSON object whose "module" is "cell_a". "moduleConfig"
 * is optional: when it is present, its flags, CTA count, asset index and image mapping are read;
 * when it is absent, each field keeps its default. For example, {"module":"cell_a"} gives
 * assetIndex 0, title and subtitle not hidden, 3 CTAs and a null image mapping. The whole
 * moduleConfig object, not a sub-key of it, is passed to ImageMappingApiAdapter.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellAUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CellAModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Reused on every call; its result becomes the cell's image mapping.
     */
    private ImageMappingApiAdapter mImageMappingApiAdapter;

    public CellAModuleApiAdapterV5(ImageMappingApiAdapter imageMappingApiAdapter) {
        mImageMappingApiAdapter = imageMappingApiAdapter;
   }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // A missing "module" key reads as an empty string, which never equals "cell_a".
        return serializedObject.optString("module").equals("cell_a");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        JSONObject moduleConfigObject = serializedObject.optJSONObject("moduleConfig");
        // Stays null when moduleConfig is absent, and CellAUiModuleConfig then receives null.
        Map<ImageMapKey, ImageMap> imageMapping = null;
        int assetIndex = 0;
        boolean hideTitle = false;
        boolean hideSubtitle = false;
        int numberOfCtas = 3;
        if (moduleConfigObject != null) {
            hideTitle = moduleConfigObject.optBoolean("hideTitle", false);
            hideSubtitle = moduleConfigObject.optBoolean("hideSubtitle", false);
            // Falls back to 3 when the key is missing or its value cannot be read as a number.
            numberOfCtas = moduleConfigObject.optInt("numberOfCtas", 3);
            assetIndex = moduleConfigObject.optInt("assetIndex", 0);
            imageMapping = mImageMappingApiAdapter.fromJson(moduleConfigObject);
        }

        CellAUiModuleConfig cellAUiModuleConfig = new CellAUiModuleConfig(
                assetIndex,
                imageMapping,
                hideTitle,
                hideSubtitle,
                numberOfCtas
        );

        return new ModuleDefinition(
                ModuleName.CELL_A,
                cellAUiModuleConfig
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Parses the text and delegates; malformed JSON throws, and the module name is not
        // verified here.
        return fromJson(new JSONObject(serializedObject));
    }
}
