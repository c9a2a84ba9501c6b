package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains all the rendering details necessary to render a CellE module.
 *
 */
public class CellEUiModuleConfig extends UiModuleConfig.CellModuleConfig {
    /**
     * Defaults for callers: the first asset at index 0 and three CTAs.
     */
    public static final int DEFAULT_NUMBER_OF_CTAS = 3;
    public static final int DEFAULT_ASSET_INDEX = 0;

    private final int mNumberOfCtas;

    /**
     * Constructor.
     *
     * @param assetIndex - Asset index to display inside this cell.
     * @param imageMaps  - map of imageMaps for this cell.
     * @param numberOfCtas - Number of CTA's to display.
     */
    public CellEUiModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps, int numberOfCtas) {
        super(assetIndex, imageMaps);
        // The CTA count is kept as given, with no range check.
        mNumberOfCtas = numberOfCtas;
    }

    /**
     * Get the numbber of CTA's to display.
     *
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
     * Copy
     * @return
     */
    @Override
    public CellModuleConfig copy(int newAssetIndex) {
        // The image map entries go into a new map, and the ImageMap objects are shared with the
        // original.
        return new CellEUiModuleConfig(newAssetIndex, getImageMaps(), mNumberOfCtas);
    }
}
