package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains all the rendering details necessary to render a CellF module
 *
 */
public class CellFUiModuleConfig extends UiModuleConfig.CellModuleConfig {

    /**
     * Defaults for callers: asset index 0, title and subtitle both visible, and three CTAs.
     */
    public static final int DEFAULT_NUMBER_OF_CTAS = 3;
    public static final int DEFAULT_ASSET_INDEX = 0;
    public static final boolean DEFAULT_TITLE_HIDDEN = false;
    public static final boolean DEFAULT_SUBTITLE_HIDDEN = false;

    /**
     * Hide flags, exposed inverted by doShowTitle and doShowSubtitle. copy passes the raw flags,
     * so visibility round-trips.
     */
    final private boolean mDoHideTitle;
    final private boolean mDoHideSubtitle;
    final private int mNumberOfCtas;

    /**
     * Constructor.
     * @param assetIndex                    - Asset index to display inside this cell.
     * @param imageMaps                     imageMaps - Map of imageMaps for this cell.
     * @param isTitleHidden                 - Flag indicating should hide the title.
     * @param isSubTitleHidden              - Flag indicating should hide the subtitle.
     * @param numberOfCtas                  - Number of CTA's to display.
     */
    public CellFUiModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps, boolean isTitleHidden, boolean isSubTitleHidden, int numberOfCtas) {
        super(assetIndex, imageMaps);
        mDoHideTitle = isTitleHidden;
        mDoHideSubtitle = isSubTitleHidden;
        // No range check is made; a zero or negative CTA count is stored unchanged.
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
     * Copy.
     *
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // Delegates with the current asset index, keeping both copy paths identical.
        return copy(getAssetIndex());
    }

    /**
     * Get a copy of this config with the new asset index.
     * @return
     */
    @Override
    public CellModuleConfig copy(int newAssetIndex) {
        // The CTA count comes through its getter, which returns the field unchanged. The copy gets
        // its own map of the same ImageMap objects.
        return new CellFUiModuleConfig(newAssetIndex, getImageMaps(), mDoHideTitle, mDoHideSubtitle, getNumberOfCtas());
    }
}
