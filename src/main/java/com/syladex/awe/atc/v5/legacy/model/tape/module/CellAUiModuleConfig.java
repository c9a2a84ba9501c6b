package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains all the rendering details necessary for a CellA module.
 *
 */
public class CellAUiModuleConfig extends UiModuleConfig.CellModuleConfig {

    /**
     * Defaults for callers building this config: asset index 0 is the first asset, title and
     * subtitle are both shown, and three CTAs are displayed.
     */
    public static final int DEFAULT_NUMBER_OF_CTAS = 3;
    public static final int DEFAULT_ASSET_INDEX = 0;
    public static final boolean DEFAULT_TITLE_HIDDEN = false;
    public static final boolean DEFAULT_SUBTITLE_HIDDEN = false;

    /**
     * Kept as hide flags but exposed inverted through doShowTitle and doShowSubtitle. copy passes
     * the raw hide flags back, so they round-trip without being flipped.
     */
    final private boolean mDoHideTitle;
    final private boolean mDoHideSubtitle;
    final private int mNumberOfCtas;

    /**
     *  Constructor.
     * @param assetIndex                    - Asset index.
     * @param imageMaps                     - Map of imageMaps for this cell.
     * @param isTitleHidden                 - Flag indicating we should hide the title
     * @param isSubTitleHidden              - Flag indicating we should hide the sub title
     * @param numberOfCtas                  - Number of CTA's to be shown.
     */
    public CellAUiModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps, boolean isTitleHidden, boolean isSubTitleHidden, int numberOfCtas) {
        super(assetIndex, imageMaps);
        mDoHideTitle = isTitleHidden;
        mDoHideSubtitle = isSubTitleHidden;
        // No range check is made, so zero or negative CTA counts are stored as given.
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
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // Delegates to copy(int) so both copy paths build the new object the same way.
        return copy(getAssetIndex());
    }

    /**
     * Get a copy of this config with the new asset index
     * @return
     */
    @Override
    public UiModuleConfig.CellModuleConfig copy(int newAssetIndex) {
        // Only the asset index changes. The image map entries go into a new map, but the ImageMap
        // objects themselves are shared. The flags and CTA count carry over.
        return new CellAUiModuleConfig(newAssetIndex, getImageMaps(), mDoHideTitle, mDoHideSubtitle, mNumberOfCtas);
    }
}
