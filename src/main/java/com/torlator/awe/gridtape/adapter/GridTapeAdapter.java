/*
 * Adapts a grid definition to a non-looping list of UI modules by flattening its item definitions
 * into a position-indexed map. Plain items take one position each. Wrap rows are expanded by the
 * wrap row helper into as many generated row definitions as the helper's row count, computed with
 * the data mapper. The map is rebuilt whenever a data-set-changed notification fires, including
 * the one sent by setUpdatedGridDefinition, and is also built on demand when the count is first
 * requested.
 */
package com.torlator.awe.gridtape.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.torlator.awe.gridtape.module.UiModuleBinder;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.model.tape.GridDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition.ItemId;

/**
 * An adapter which takes in a grid definition and adapts it to the ui
 */
public class GridTapeAdapter extends BaseUiModuleAdapter {
    private GridDefinition mGridDefinition;

    private UiModuleDataMapper mDataMapper;
    private WrapRowHelper mWrapRowHelper;

    /**
     * Maps absolute position to item definition, with keys dense from 0; a position outside that
     * range makes getItemDefinition return null.
     */
    private SparseArray<ItemDefinition> mDataMap = new SparseArray<>();

    public GridTapeAdapter(final Activity activity,final UiModuleFactory moduleFactory, final UiModuleBinder binder,
                           final UiModuleDataMapper dataMapper, final WrapRowHelper wrapRowHelper,
                           final GridDefinition gridDef) {
        // The column count comes from the grid config, and looping is always off here, so
        // positions are used as they are.
        super(activity, activity, moduleFactory, binder, gridDef.getGridConfig().getNumberOfColumns(), false);
        mDataMapper = dataMapper;
        mWrapRowHelper = wrapRowHelper;
        mGridDefinition = gridDef;
        // Rebuilds the flattened map on every full data-set change, so notifyDataSetChanged is
        // what makes a new grid definition take effect.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mapData();
            }
        });
    }

    public void setUpdatedGridDefinition(GridDefinition gridDef) {
        mGridDefinition = gridDef;
        // The definition must be assigned before notifying, because the observer's mapData reads
        // mGridDefinition.
        notifyDataSetChanged();
    }

    /**
     * Flattens the grid definition into a single dimensional, position indexed map of item definitions.  Wrap rows
     * are expanded through the wrap row helper into one generated item definition per row.
     */
    protected void mapData() {
        mDataMap.clear();
        int absolutePosition = 0;

        // For example, items A, a wrap row B that yields 3 rows, and C give position 0 to A,
        // positions 1 to 3 to rows 0 to 2 of B, and position 4 to C, for a count of 5.
        for (ItemDefinition itemDefinition : mGridDefinition.getItemDefinition()) {
            if (mWrapRowHelper.isWrapRow(itemDefinition)) {
                final int itemsPerWrap = mWrapRowHelper.getItemsPerRow(itemDefinition);
                final int rows = mWrapRowHelper.getTotalRows(mDataMapper, itemDefinition);
                for (int r = 0; r < rows; r++) {
                    final ItemDefinition rowDefinition =
                            mWrapRowHelper.generateRow(itemDefinition, r, itemsPerWrap);
                    // append suits keys that only grow, keeping the SparseArray sorted without a
                    // search.
                    mDataMap.append(absolutePosition, rowDefinition);
                    absolutePosition++;
                }
            } else {
                mDataMap.append(absolutePosition, itemDefinition);
                absolutePosition++;
            }
        }
    }

    @Override
    public int getAbsoluteItemCount() {
        // The data map may not be built yet when the count is requested, so build it on demand.
        if (mDataMap.size() == 0) {
            mapData();
        }
        return mDataMap.size();
    }

    @Override
    public ItemDefinition getItemDefinition(final int position) {
        return mDataMap.get(position);
    }

    @Override
    protected void bindData(final BaseUiModule uiModule, final ItemId contentId,
                            final ItemDefinition itemDefinition) {
        try {
            // A missing-view-size failure from the base is rethrown as a new IllegalStateException
            // carrying the same message, with the original as its cause.
            super.bindData(uiModule, contentId, itemDefinition);
        } catch (IllegalStateException ise) {
            throw new IllegalStateException(ise.getMessage(), ise);
        }
    }
}
