package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;

import java.util.Map;

/**
 * Contains the details to render a SectionBreak module.
 *
 */
public class SectionBreakUiModuleConfig extends UiModuleConfig.CellModuleConfig {

    public static final int DEFAULT_ASSET_INDEX = 0;
    public static final String DEFAULT_TITLE = "";
    
    /**
     * Stored as given; a null title is not rejected.
     */
    private final String mTitle;
    
    /**
     * Constructor.
     * @param title         - Title of this section break.
     * @param assetIndex    - asset index
     */
    public SectionBreakUiModuleConfig(String title, int assetIndex, Map<ImageMapKey, ImageMap> imageMaps) {
        super(assetIndex, imageMaps);
        mTitle = title;
    }

    /**
     * Get the string title for this section break.
     * @return - Title for this section break.
     */
    public String getTitle() {
        return mTitle;
    }
    
    /**
     * Copy.
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // Reads the protected fields directly. The constructor copies mImageMaps into the new
        // config's own HashMap, so the two configs do not share a map.
        return new SectionBreakUiModuleConfig(mTitle, mAssetIndex, mImageMaps);
    }

    /**
     * Copy
     * @return
     */
    @Override
    public CellModuleConfig copy(int newAssetIndex) {
        // Only the asset index changes, while the title and image entries carry over.
        return new SectionBreakUiModuleConfig(mTitle, newAssetIndex, mImageMaps);
    }
}
