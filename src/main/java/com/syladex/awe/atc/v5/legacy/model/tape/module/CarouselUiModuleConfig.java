package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;

import java.util.Map;

/**
 * Contains all the required details to render a Carousel module.
 *
 */
public class CarouselUiModuleConfig extends UiModuleConfig.DynamicModuleConfig {

    /**
     * Default value used by the client to indicate they'd like to display an unlimited (the max is really Integer.MAX) number of inner modules.
     * <p>
     * TODO FilmstripUiModuleConfig has this constant as well it should be moved up for use across the board
     */
    public static final int DEFAULT_DISPLAY_COUNT = Integer.MAX_VALUE;

    /**
     * DEFAULT_DISPLAY_COUNT (Integer.MAX_VALUE) means no limit, and any other value caps the inner
     * modules shown. There is no range check, so zero or negative counts are stored unchanged.
     */
    final private int mDisplayCount;

    /**
     * Constructor.
     * @param displayCount                  - Number of items displayed.
     * @param layout                        - For receiving rows, not so much used here.
     * @param defaultModules                - Map of default modules to be used.
     */
    public CarouselUiModuleConfig(int displayCount, Layout layout, Map<AssetTypeDescriptor, ModuleDefinition> defaultModules) {
        super(layout, defaultModules);
        mDisplayCount = displayCount;
    }

    /**
     * Get the number of items that should be displayed in the carousel.
     * @return
     */
    public int getDisplayCount() {
        return mDisplayCount;
    }

    /**
     * Copy this and return a new instance.
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // The copy shares the same Layout instance. getDefaultModules returns a fresh immutable
        // map, which the new config copies into its own map, so only the ModuleDefinition objects
        // are shared.
        return new CarouselUiModuleConfig(mDisplayCount, getDefaultLayout(), getDefaultModules());
    }
}
