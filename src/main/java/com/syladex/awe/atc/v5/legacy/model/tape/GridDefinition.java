/*
 * Couples a GridConfig with the ordered item definitions of one grid. GridDefinitionBuilder
 * assembles it, and GridTape holds a list of these.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Represents the full grid configuration
 */
public class GridDefinition {
    private final GridConfig mGridConfig;
    private final List<ItemDefinition> mItemDefinitions;

    public GridDefinition(final GridConfig gridConfig, final List<ItemDefinition> itemDefinitions) {
        mGridConfig = gridConfig;
        // Copying decouples this grid from the builder's list, so items added afterwards don't
        // leak in; a null list throws here.
        mItemDefinitions = Lists.newArrayList(itemDefinitions);
    }

    public GridConfig getGridConfig() {
        return mGridConfig;
    }

    public List<ItemDefinition> getItemDefinition() {
        // Returns the internal copy itself, so callers can change this grid's items.
        return mItemDefinitions;
    }
}
