/*
 * Resolves module JSON objects by searching a set of adapters, and builds the per-asset-type
 * default-module maps used by the carousel and filmstrip adapters. extractAssetTypeModules reads
 * each array entry twice: once through the asset type adapter and once through
 * getModuleDefinition. The same entry must therefore carry both the asset type fields and a
 * "module" key.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape.module;

import com.syladex.awe.atc.v5.legacy.deserializer.tape.AssetTypeDescriptorApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ModuleApiAdapterHelper {

    // for parsing asset type modules
    public static Map<AssetTypeDescriptor, ModuleDefinition> extractAssetTypeModules(AssetTypeDescriptorApiAdapter assetTypeAdapter, SetOfModuleApiAdapters moduleApiAdapters, JSONArray assetTypeModuleJson) {
        // A HashMap, so when two entries name the same asset type, the later entry's module
        // replaces the earlier one.
        Map<AssetTypeDescriptor, ModuleDefinition> parsedAssetTypeModules = Maps.newHashMap();

        for (int i = 0; i < assetTypeModuleJson.length(); i++) {
            try {
                JSONObject assetTypeModuleObj = assetTypeModuleJson.getJSONObject(i);
                AssetTypeDescriptor type = assetTypeAdapter.fromJson(assetTypeModuleObj);

                // JSONException from the chosen adapter is caught below, so only this entry is
                // lost.
                Optional<ModuleDefinition> defaultAssetTypeModule = getModuleDefinition(moduleApiAdapters, assetTypeModuleObj);

                // No claiming adapter, or one that returns null, leaves the asset type out of the
                // map.
                if (defaultAssetTypeModule.isPresent()) {
                    parsedAssetTypeModules.put(type, defaultAssetTypeModule.get());

                }
            } catch (JSONException e) {
                // One bad entry is logged and skipped while the rest still load; an empty array
                // gives an empty map.
                Timber.w(e, "failed to parse asset type modules");
            }
        }

        return parsedAssetTypeModules;
    }

    public static Optional<ModuleDefinition> getModuleDefinition(SetOfModuleApiAdapters moduleApiAdapters, JSONObject serializedObject) throws JSONException
    {
        // The set's iteration order decides which adapter wins when several claim the same object,
        // and later adapters are never asked.
        for (ModuleApiAdapter moduleApiAdapter : moduleApiAdapters) {
            if (moduleApiAdapter.hasKnowledgeOf(serializedObject)) {
                // JSONException from fromJson propagates to the caller rather than trying the next
                // adapter.
                return Optional.fromNullable(moduleApiAdapter.fromJson(serializedObject));
            }
        }

        // Absent when no adapter recognises the object's "module" value.
        return Optional.absent();
    }
}
