/*
 * Carousel cell variant E: the constructors inflate the cell_e layout and create one
 * CellEUiModuleViewHolder for this view, which getViewHolder returns; everything else is
 * inherited.
 */
package com.torlator.awe.gridtape.module.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.viewholders.CellEUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellEUiModuleConfig;

public class CellEUiModule extends BaseCellUiModule<CellEUiModuleConfig, CellEUiModuleViewHolder> {

    private CellEUiModuleViewHolder mViewHolder;

    public CellEUiModule(Context context) {
        this(context, null);
    }

    public CellEUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Shorter constructors delegate here with null attributes or a zero style, so init always
     * runs.
     */
    public CellEUiModule(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.awe_item_gridtape_cell_e, getRootView());
        mViewHolder = new CellEUiModuleViewHolder(this);
    }

    @Override
    public CellEUiModuleViewHolder getViewHolder() {
        // Returns the single holder made during construction.
        return mViewHolder;
    }
}
