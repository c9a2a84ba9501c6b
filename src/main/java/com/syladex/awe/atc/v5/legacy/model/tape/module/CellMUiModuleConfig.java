package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains all the rendering details necessary to render a CellM module.
 *
 */
public class CellMUiModuleConfig extends UiModuleConfig.CellModuleConfig {

    /**
     * Index 0 selects the first asset. This cell carries only an asset index and image maps.
     */
    public static final int DEFAULT_ASSET_INDEX = 0;
    /**
     * Constructor.
     * @param assetIndex            - Asset index of the content being rendered in this view.
     * @param imageMaps             Map of imageMaps used for rendering in this view.
     */
    public CellMUiModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps) {
        super(assetIndex, imageMaps);
    }

    /**
     * Copy
     * @return
     */
    @Override
    public CellModuleConfig copy(int assetIndex) {
        // Builds a fresh map from an immutable snapshot of the entries, so only the ImageMap
        // objects are shared.
        return new CellMUiModuleConfig(assetIndex, getImageMaps());
    }

    /**
     * Copy
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // Delegates with the current asset index, so the copy points at the same asset.
        return copy(getAssetIndex());
    }
}
