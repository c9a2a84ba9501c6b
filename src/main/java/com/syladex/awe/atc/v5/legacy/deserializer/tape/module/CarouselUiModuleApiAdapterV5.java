/*
 * Turns a "carousel" module JSON object into a ModuleDefinition holding a CarouselUiModuleConfig.
 * A dispatcher such as ModuleApiAdapterHelper.getModuleDefinition calls hasKnowledgeOf to pick
 * this adapter, then calls fromJson, which reads the required "moduleConfig" object. Each
 * per-asset-type entry in "defaultModules" is parsed through the shared SetOfModuleApiAdapters, so
 * any adapter in that set can handle an entry, this one included if it is registered there.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.AssetTypeDescriptorApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.LayoutApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CarouselUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarouselUiModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * The shared adapter set that ModuleApiAdapterHelper searches for each "defaultModules" entry;
     * only the reference is stored.
     */
    private SetOfModuleApiAdapters mModuleApiAdapters;
    private AssetTypeDescriptorApiAdapter mAssetTypeAdapter;
    private LayoutApiAdapter mLayoutApiAdapter;

    public CarouselUiModuleApiAdapterV5(SetOfModuleApiAdapters moduleApiAdapters, AssetTypeDescriptorApiAdapter assetTypeAdapter, LayoutApiAdapter layoutApiAdapter) {
        mModuleApiAdapters = moduleApiAdapters;
        mAssetTypeAdapter = assetTypeAdapter;
        mLayoutApiAdapter = layoutApiAdapter;
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // optString returns an empty string for a missing "module" key, so such objects are
        // rejected without an exception.
        return serializedObject.optString("module").equals("carousel");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        // getJSONObject throws JSONException when "moduleConfig" is missing, so a carousel has no
        // all-defaults form.
        JSONObject moduleCongfigObject = serializedObject.getJSONObject("moduleConfig");
        // When "displayCount" is absent or not numeric, the count becomes Integer.MAX_VALUE.
        int displayCount = moduleCongfigObject.optInt("displayCount", Integer.MAX_VALUE);
        // The helper logs and drops entries that fail to parse, but a missing "defaultModules"
        // array throws here.
        Map<AssetTypeDescriptor, ModuleDefinition> defaultModules =
                ModuleApiAdapterHelper.extractAssetTypeModules(mAssetTypeAdapter, mModuleApiAdapters, moduleCongfigObject.getJSONArray("defaultModules"));

        Layout defaultLayout = mLayoutApiAdapter.fromJson(moduleCongfigObject.getJSONObject("defaultLayout"));

        return new ModuleDefinition(
                ModuleName.CAROUSEL,
                new CarouselUiModuleConfig(
                        displayCount,
                        defaultLayout,
                        defaultModules
                )
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Malformed text throws from the JSONObject constructor, and the "module" key is not
        // checked, so callers test hasKnowledgeOf first.
        return fromJson(new JSONObject(serializedObject));
    }
}
