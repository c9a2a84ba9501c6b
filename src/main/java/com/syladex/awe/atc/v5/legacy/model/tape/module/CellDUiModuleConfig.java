package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains all the rendering details necessary to render a CellD module.
 *
 */
public class CellDUiModuleConfig extends UiModuleConfig.CellModuleConfig {

    /**
     * Defaults for callers: asset index 0 (the first asset), with both title and subtitle shown.
     * This cell has no CTA count.
     */
    public static final int DEFAULT_ASSET_INDEX = 0;
    public static final boolean DEFAULT_TITLE_HIDDEN = false;
    public static final boolean DEFAULT_SUBTITLE_HIDDEN = false;

    /**
     * Stored as hide flags. doShowTitle and doShowSubtitle return their negation, and copy passes
     * them through unchanged.
     */
    final private boolean mDoHideTitle;
    final private boolean mDoHideSubtitle;

    /**
     * Constructor.
     * @param assetIndex                    - Asset index
     * @param imageMaps                     imageMaps - Map of imageMaps for this cell.
     * @param isTitleHidden                 - Flag indicating should hide the title.
     * @param isSubTitleHidden              - Flag indicating should hide the subtitle.
     */
    public CellDUiModuleConfig(int assetIndex, Map<ImageMapKey, ImageMap> imageMaps, boolean isTitleHidden, boolean isSubTitleHidden) {
        super(assetIndex, imageMaps);
        mDoHideTitle = isTitleHidden;
        mDoHideSubtitle = isSubTitleHidden;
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
     * Copy
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // Delegates with the current asset index, so both copy paths share one construction.
        return copy(getAssetIndex());
    }

    /**
     * Get a copy of this config with the new asset index
     * @return
     */
    @Override
    public UiModuleConfig.CellModuleConfig copy(int newAssetIndex) {
        // Only the asset index may change. The new config holds its own map, but the same ImageMap
        // objects.
        return new CellDUiModuleConfig(newAssetIndex, getImageMaps(), mDoHideTitle, mDoHideSubtitle);
    }
}
