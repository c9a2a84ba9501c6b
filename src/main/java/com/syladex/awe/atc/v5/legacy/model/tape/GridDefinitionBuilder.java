/*
 * Gathers a grid config and item definitions step by step, then Build turns them into a
 * GridDefinition.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Responsible for creating a full GridDefinition
 */
public class GridDefinitionBuilder {
    /**
     * Stays null if setGridConfig is never called, and Build passes it on unchecked.
     */
    private GridConfig mGridConfig;
    private List<ItemDefinition> mItemDefinitions = Lists.newArrayList();

    public void setGridConfig(final GridConfig gridConfig) {
        mGridConfig = gridConfig;
    }

    public void addItemDefinition(final ItemDefinition itemDefinition) {
        mItemDefinitions.add(itemDefinition);
    }

    public GridDefinition Build() {
        // The definition copies the list, so each Build call returns its own snapshot and later
        // additions don't touch earlier results.
        return new GridDefinition(mGridConfig, mItemDefinitions);
    }
}
