/*
 * Shows a fixed divider between rows. init inflates the section break layout straight into this
 * view and wraps it in a single SectionBreakUiModuleViewHolder, which getViewHolder returns on
 * every call.
 */
package com.torlator.awe.gridtape.module.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.viewholders.SectionBreakUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.tape.module.SectionBreakUiModuleConfig;

/**
 * The Section Break is a Ui Module that will represent
 * a horizontal break between rows (hence the name SectionBreak).
 */
public class SectionBreakUiModule extends BaseCellUiModule<SectionBreakUiModuleConfig, SectionBreakUiModuleViewHolder> {

    private SectionBreakUiModuleViewHolder mViewHolder;

    public SectionBreakUiModule(Context context) {
        this(context, null);
    }

    public SectionBreakUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionBreakUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // Touch splitting is turned off so one gesture is not split across views of the inflated
        // layout.
        setMotionEventSplittingEnabled(false);

        // Passing this as the root attaches the inflated views as children, and the view holder is
        // built only after they exist.
        LayoutInflater.from(context).inflate(R.layout.awe_item_gridtape_sectionbreak, this);
        mViewHolder = new SectionBreakUiModuleViewHolder(this);
    }

    @Override
    public SectionBreakUiModuleViewHolder getViewHolder() {
        return mViewHolder;
    }
}
