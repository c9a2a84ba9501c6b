package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Base class for the module configurations.  The config will be the data which is responsible for all the styles/attributes used within the specific module.
 *
 */
public interface UiModuleConfig {

    /**
     * Copy this config. If type is CellModuleConfig the copy keeps the current asset index.
     *
     * @return <NonNull>            - Copy of config with a new memory reference.
     */
    public UiModuleConfig copy();

    /**
     * Base class for all config's which represents Cell module types.
     */
    public abstract class CellModuleConfig implements UiModuleConfig {
        
        /**
         * Owned HashMap, filled once from the constructor argument. Later changes to the caller's
         * map never reach this config.
         */
        protected final Map<ImageMapKey, ImageMap> mImageMaps = Maps.newHashMap();

        protected final int mAssetIndex;

        /**
         * Constructor.
         *
         * @param assetIndex - Asset index to display inside this cell.
         * @param imageMaps  - map of imageMaps for this cell.
         */
        public CellModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps) {
            mAssetIndex = assetIndex;
            // A null map makes putAll throw NullPointerException. Null keys or values are accepted
            // here, but ImmutableMap.copyOf rejects them in getImageMaps and in every copy that
            // calls it, so callers must not pass them.
            mImageMaps.putAll(imageMaps);
        }

        /**
         * Get the asset index associated to this cell.
         *
         * @return
         */
        public int getAssetIndex() {
            return mAssetIndex;
        }

        /**
         * Get an optional ImageMap depending on existence of imageMap with ImageMapKey in the keyset.
         *
         * @param key - ImageMapKey used to look up an ImageMap
         * @return
         */
        public Optional<ImageMap> getImageMap(ImageMapKey key) {
            // Returns absent when no entry exists for the key, and never returns null.
            return Optional.fromNullable(mImageMaps.get(key));
        }

        public ImmutableMap<ImageMapKey, ImageMap> getImageMaps() {
            // Builds a new immutable snapshot on every call. Callers cannot change this config's
            // own map through it.
            return ImmutableMap.copyOf(mImageMaps);
        }

        /**
         * Get a new Config based off the current config but is pointing to a different item's asset Index.
         * @return
         */
        public abstract UiModuleConfig.CellModuleConfig copy(int newAssetIndex);
    }

    /**
     * Base class for all Config's which represents Dynamic module types.
     */
    static abstract class DynamicModuleConfig implements UiModuleConfig {

        /**
         * Kept by reference, so configs made by copy share the same Layout instance.
         */
        private Layout mDefaultLayout;
        /**
         * Owned map, filled once from the constructor argument and never modified afterward in the
         * code shown.
         */
        private Map<AssetTypeDescriptor, ModuleDefinition> mDefaultModules = Maps.newHashMap();

        /**
         * Constructor.
         * @param defaultLayout                 - Default layout to be used when we receive dynamic assets to wrap that have no specific layout with them.
         * @param defaultModules                - Map from supported AssetTypeDescriptor to a ModuleDefinition.
         */
        public DynamicModuleConfig(Layout defaultLayout, Map<AssetTypeDescriptor, ModuleDefinition> defaultModules) {
            mDefaultLayout = defaultLayout;
            // A null map makes putAll throw NullPointerException. Null keys or values would later
            // make getDefaultModules throw, because ImmutableMap.copyOf rejects nulls.
            mDefaultModules.putAll(defaultModules);
        }

        /**
         * Getter for the 2D array of DynamicItem ids that will be used when the tape does not explicitly wrap the input assets.
         * @return
         */
        public Layout getDefaultLayout() {
            return mDefaultLayout;
        }

        /**
         * Gets a Map of assetType -> ModuleDefinition.
         *
         * @return
         */
        public ImmutableMap<AssetTypeDescriptor, ModuleDefinition> getDefaultModules() {
            // Returns a new immutable snapshot on each call. Copies built from it hold the same
            // ModuleDefinition objects.
            return ImmutableMap.copyOf(mDefaultModules);
        }
    }

}
