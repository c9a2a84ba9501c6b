/*
 * Parses a "wrap_row" module object into a wrap-row definition. The definition holds a display
 * count and a map from asset type descriptors to nested module definitions. A helper reads the
 * nested modules from "moduleConfig"."defaultModules". It uses the asset-type adapter and the set
 * of module adapters given at construction, so nested modules are resolved by that same set.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.AssetTypeDescriptorApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.atc.v5.legacy.model.tape.module.WrapRowUiModuleConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WrapRowUiModuleApiAdapterV5 implements ModuleApiAdapter {

    private SetOfModuleApiAdapters mModuleApiAdapters;
    private AssetTypeDescriptorApiAdapter mAssetTypeAdapter;

    public WrapRowUiModuleApiAdapterV5(final SetOfModuleApiAdapters moduleApiAdapters, final AssetTypeDescriptorApiAdapter assetTypeAdapter) {
        this.mModuleApiAdapters = moduleApiAdapters;
        this.mAssetTypeAdapter = assetTypeAdapter;
    }

    @Override
    public boolean hasKnowledgeOf(final JSONObject jsonObject) {

        return jsonObject.optString("module").equals("wrap_row");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject jsonObject) throws JSONException {

        // getJSONObject and getJSONArray throw JSONException when "moduleConfig" or its
        // "defaultModules" is missing, unlike the opt calls used for optional fields.
        JSONObject config = jsonObject.getJSONObject("moduleConfig");
        // Without "displayCount", the count defaults to Integer.MAX_VALUE, the largest int.
        int displayCount = config.optInt("displayCount", Integer.MAX_VALUE);

        Map<AssetTypeDescriptor, ModuleDefinition> assetTypeDefinitions =
                ModuleApiAdapterHelper.extractAssetTypeModules(mAssetTypeAdapter,mModuleApiAdapters, config.getJSONArray("defaultModules"));

        return new ModuleDefinition(ModuleName.WRAP_ROW, new WrapRowUiModuleConfig(displayCount, assetTypeDefinitions));
    }

    @Override
    public ModuleDefinition fromString(final String jsonString) throws JSONException {
        return fromJson(new JSONObject(jsonString));
    }
}
