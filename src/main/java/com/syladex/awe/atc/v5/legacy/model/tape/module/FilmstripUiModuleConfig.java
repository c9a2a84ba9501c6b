package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.Layout;

import java.util.Map;

/**
 * Contains all the required details to render a Filmstrip module.
 *
 */
public class FilmstripUiModuleConfig extends UiModuleConfig.DynamicModuleConfig{

    /**
     * Default margin between items in a filmstrip.
     */
    public static final int DEFAULT_INNER_ITEM_MARGIN = 3;
    /**
     * Special config use case, indicates that the Filmstrips container should populate the maximum
     * number of inner assets per what will fit across it.
     *
     * TODO CarouselUiModuleConfig has this constant as well it should be moved up for use across the board
     */
    public static final int DISPLAY_COUNT_NO_LIMIT = Integer.MAX_VALUE;

    /**
     * Neither value is range checked. DISPLAY_COUNT_NO_LIMIT, which equals Carousel's
     * DEFAULT_DISPLAY_COUNT, asks the container to fit as many inner assets as it can.
     */
    final private int mDisplayCount;
    final private int mInnerItemMargin;

    /**
     * Constructor.
     *
     * @param displayCount      - Number of items.
     * @param innerItemMargin   - Margin between items.
     * @param layout            - 2D array of containing each item id and row.
     * @param defaultModules    - Map of all module configs.
     */
    public FilmstripUiModuleConfig(int displayCount, int innerItemMargin, final Layout layout,
                                   final Map<AssetTypeDescriptor,ModuleDefinition> defaultModules) {
        super(layout, defaultModules);
        mDisplayCount = displayCount;
        // The margin is stored as given. Zero and negative values pass through unchanged.
        mInnerItemMargin = innerItemMargin;
    }

    /**
     * Get the display count.
     * @return
     */
    public int getDisplayCount() {
        return mDisplayCount;
    }

    /**
     * Get the inner item margin.
     * @return
     */
    public int getInnerItemMargin() {
        return mInnerItemMargin;
    }

    /**
     * Get a copy of this instance.
     * @return
     */
    @Override
    public UiModuleConfig copy() {
        // The display count and margin are copied by value. The Layout instance is shared, and the
        // default modules go into a new map holding the same ModuleDefinition objects.
        return new FilmstripUiModuleConfig(mDisplayCount, mInnerItemMargin, getDefaultLayout(), getDefaultModules());

    }
}
