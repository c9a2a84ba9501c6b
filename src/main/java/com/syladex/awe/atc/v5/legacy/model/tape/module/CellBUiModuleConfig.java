package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains all the rendering details necessary to render a CellB module.
 *
 */
public class CellBUiModuleConfig extends UiModuleConfig.CellModuleConfig {

    /**
     * Defaults for callers: asset index 0 selects the first asset, and three CTAs are displayed.
     */
    public static final int DEFAULT_NUMBER_OF_CTAS = 3;
    public static final int DEFAULT_ASSET_INDEX = 0;

    final private int mNumberOfCtas;

    /**
     * Constructor.
     * @param assetIndex                    - Asset index.
     * @param imageMaps                     - map of imageMaps for this cell.
     * @param numberOfCtas                  - Number of CTA's to display.
     */
    public CellBUiModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps, int numberOfCtas) {
        super(assetIndex, imageMaps);
        // The CTA count is not range checked; zero or negative values are kept.
        mNumberOfCtas = numberOfCtas;
    }

    /**
     * Get the numbber of CTA's to display.
     * @return
     */
    public int getNumberOfCtas() {
        return mNumberOfCtas;
    }

    /**
     * Copy.
     *
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // Delegates with the current index, so the copy points at the same asset.
        return copy(getAssetIndex());
    }

    /**
     * Get a copy of this config with the new asset index
     * @return
     */
    @Override
    public UiModuleConfig.CellModuleConfig copy(int newAssetIndex) {
        // The new config gets its own image map holding the same ImageMap objects. Only the asset
        // index may differ.
        return new CellBUiModuleConfig(newAssetIndex, getImageMaps(), mNumberOfCtas);
    }
}
