/*
 * Bundles a display count with a map from asset type descriptor to default module definition as
 * one UI module config. copy() builds a new instance from the same count and the same map
 * reference.
 */
package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;

import java.util.Map;

public class WrapRowUiModuleConfig implements UiModuleConfig {

    /**
     * Equal to the largest int, so no finite item count can exceed it.
     */
    public static final int DISPLAY_COUNT_NO_LIMIT = Integer.MAX_VALUE;

    private final int mDisplayCount;
    private Map<AssetTypeDescriptor, ModuleDefinition> mDefaultModules;

    public WrapRowUiModuleConfig(final int displayCount, final Map<AssetTypeDescriptor, ModuleDefinition> defaultModules) {
        mDisplayCount = displayCount;
        setDefaultModules(defaultModules);
    }

    public int getDisplayCount() {
        return mDisplayCount;
    }

    public Map<AssetTypeDescriptor, ModuleDefinition> getDefaultModules() {
        return mDefaultModules;
    }

    public void setDefaultModules(final Map<AssetTypeDescriptor, ModuleDefinition> defaultModules) {
        mDefaultModules = defaultModules;
    }

    @Override
    public UiModuleConfig copy() {
        // The copy holds the same map instance, so a change made to that map through either object
        // is seen through both.
        return new WrapRowUiModuleConfig(mDisplayCount, mDefaultModules);
    }

}
