package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains all the rendering details necessary to render a CellC module.
 *
 */
public class CellCUiModuleConfig extends UiModuleConfig.CellModuleConfig {

    /**
     * Defaults for callers: the first asset at index 0, title and subtitle visible, and three
     * CTAs.
     */
    public static final int DEFAULT_NUMBER_OF_CTAS = 3;
    public static final int DEFAULT_ASSET_INDEX = 0;
    public static final boolean DEFAULT_TITLE_HIDDEN = false;
    public static final boolean DEFAULT_SUBTITLE_HIDDEN = false;

    /**
     * These are hide flags, inverted by the doShow getters. copy passes them unchanged, so
     * visibility survives copying.
     */
    final private boolean mDoHideTitle;
    final private boolean mDoHideSubtitle;
    final private int mNumberOfCtas;

    /**
     * Construct.
     * @param assetIndex                    - Asset index
     * @param imageMaps                     imageMaps - Map of imageMaps for this cell.
     * @param isTitleHidden                 - Flag indicating should hide the title.
     * @param isSubTitleHidden              - Flag indicating should hide the subtitle.
     * @param numberOfCtas                  - Number of CTAS to display.
     */
    public CellCUiModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps, boolean isTitleHidden, boolean isSubTitleHidden, int numberOfCtas) {

        super(assetIndex, imageMaps);
        mDoHideTitle = isTitleHidden;
        mDoHideSubtitle = isSubTitleHidden;
        // No range check is made; any int CTA count, including zero or negative, is stored.
        mNumberOfCtas = numberOfCtas;
    }

    /**
     * Should show the title?
     * @return
     */
    public boolean doShowTitle() {
        return !mDoHideTitle;
    }

    /**
     * Should show the subtitle?
     * @return
     */
    public boolean doShowSubtitle() {
        return !mDoHideSubtitle;
    }

    /**
     * Number of CTA's to display.
     * @return
     */
    public int getNumberOfCtas() {
        return mNumberOfCtas;
    }

    /**
     * Copy
     *
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // Delegates with the current asset index, so copy() and copy(int) cannot drift apart.
        return copy(getAssetIndex());
    }

    /**
     * Get a copy of this config with the new asset index
     * @return
     */
    @Override
    public UiModuleConfig.CellModuleConfig copy(int newAssetIndex) {
        // getNumberOfCtas returns the field unchanged, so the count copies exactly. Image map
        // entries move to a new map, while the ImageMap objects stay shared.
        return new CellCUiModuleConfig(newAssetIndex, getImageMaps(), mDoHideTitle, mDoHideSubtitle, getNumberOfCtas());
    }
}
