/*
 * A row module with no children and no setup of its own beyond turning off touch splitting. Unlike
 * the other row modules, getViewHolder builds a new holder on each call.
 */
package com.torlator.awe.gridtape.module.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.tape.module.WrapRowUiModuleConfig;

/**
 * Wrap row ui module. Hands out a fresh view holder on every request.
 */
public class WrapRowUiModule extends BaseUiModule<WrapRowUiModuleConfig, UiModuleViewHolder> {

    public WrapRowUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WrapRowUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRowUiModule(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        setMotionEventSplittingEnabled(false);
    }

    @Override
    public UiModuleViewHolder getViewHolder() {
        // A new holder with an empty reset is made per call, so state set on one returned holder
        // is not seen through the next call.
        return new UiModuleViewHolder(this) {
            @Override
            public void resetView() {
            }
        }; //never reused
    }
}
