/*
 * Turns a "filmstrip" module JSON object into a ModuleDefinition holding a
 * FilmstripUiModuleConfig. It follows the same path as the carousel adapter and also reads an item
 * margin. "moduleConfig", its "defaultModules" array and its "defaultLayout" object are all
 * required. Each entry in "defaultModules" goes through ModuleApiAdapterHelper, which dispatches
 * to the first adapter in the shared set that claims it.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.AssetTypeDescriptorApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.LayoutApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;
import com.syladex.awe.atc.v5.legacy.model.tape.module.FilmstripUiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmstripUiModuleApiAdapterV5 implements ModuleApiAdapter {
    /**
     * Shared adapter set searched for each default-module entry; only the reference is stored.
     */
    private SetOfModuleApiAdapters mModuleApiAdapters;
    private AssetTypeDescriptorApiAdapter mAssetTypeAdapter;
    private LayoutApiAdapter mLayoutApiAdapter;

    public FilmstripUiModuleApiAdapterV5(SetOfModuleApiAdapters moduleApiAdapters, AssetTypeDescriptorApiAdapter assetTypeAdapter, LayoutApiAdapter layoutApiAdapter) {
        mModuleApiAdapters = moduleApiAdapters;
        mAssetTypeAdapter = assetTypeAdapter;
        mLayoutApiAdapter = layoutApiAdapter;
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject serializedObject) {
        // A missing "module" key yields an empty string, so the check is false without an
        // exception.
        return serializedObject.optString("module").equals("filmstrip");
    }

    @Override
    public ModuleDefinition fromJson(JSONObject serializedObject) throws JSONException {
        // Throws JSONException when "moduleConfig" is missing or not an object.
        JSONObject moduleCongfigObject = serializedObject.getJSONObject("moduleConfig");
        // Absent or non-numeric "displayCount" becomes Integer.MAX_VALUE.
        int displayCount = moduleCongfigObject.optInt("displayCount", Integer.MAX_VALUE);
        // Absent or non-numeric "innerItemMargin" becomes 3.
        int innerItemMargin = moduleCongfigObject.optInt("innerItemMargin", 3);
        // Bad entries are logged and skipped inside the helper, but a missing array throws here.
        Map<AssetTypeDescriptor, ModuleDefinition> defaultModules =
                ModuleApiAdapterHelper.extractAssetTypeModules(mAssetTypeAdapter, mModuleApiAdapters, moduleCongfigObject.getJSONArray("defaultModules"));

        // Required: a missing "defaultLayout" throws before any ModuleDefinition is built.
        Layout defaultLayout = mLayoutApiAdapter.fromJson(moduleCongfigObject.getJSONObject("defaultLayout"));

        return new ModuleDefinition(
                ModuleName.FILMSTRIP,
                new FilmstripUiModuleConfig(
                        displayCount,
                        innerItemMargin,
                        defaultLayout,
                        defaultModules
                )
        );
    }

    @Override
    public ModuleDefinition fromString(String serializedObject) throws JSONException {
        // Malformed text throws from the JSONObject constructor; the module name is not verified.
        return fromJson(new JSONObject(serializedObject));
    }
}
