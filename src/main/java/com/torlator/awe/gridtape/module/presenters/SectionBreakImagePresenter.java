/*
 * Fills a section-break cell: when the bound asset is an Image, its images go through the helper's
 * background loading; otherwise the background view is cleared through Glide. The configured title
 * is then set through the helper in both cases.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;

import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.SectionBreakUiModule;
import com.torlator.awe.gridtape.module.viewholders.SectionBreakUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.module.SectionBreakUiModuleConfig;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;

/**
 * A UiModulePresenter for the cell module type 'section break'.
 */
public class SectionBreakImagePresenter extends BaseUiModulePresenter {

    private final CellPresenterHelper mCellPresenterHelper;

    public SectionBreakImagePresenter(CellPresenterHelper cellPresenterHelper) {
        mCellPresenterHelper = cellPresenterHelper;
    }

    @Override
    public boolean canPopulate(BaseCellUiModule module, Optional<GridAsset> boundAsset) {
        // Only the module type is checked, so any asset, including none, is accepted, and onReady
        // must cope with an absent or non-Image asset.
        return module instanceof SectionBreakUiModule;
    }

    @Override
    public void onReady(Activity activity, BaseCellUiModule module, Optional<GridAsset> boundAsset) {
        SectionBreakUiModule sectionBreakModule = (SectionBreakUiModule) module;
        SectionBreakUiModuleConfig moduleConfig = sectionBreakModule.getModuleConfig();
        SectionBreakUiModuleViewHolder viewHolder = sectionBreakModule.getViewHolder();

        if (boundAsset.isPresent() && boundAsset.get() instanceof Image) {
            Image image = (Image) boundAsset.get();
            mCellPresenterHelper.populateBackground(module, moduleConfig, image.getImages(), viewHolder.background);
        } else {
            // Without this clear, an image loaded by an earlier onReady on the same view holder
            // would stay visible when no Image is bound.
            Glide.with(viewHolder.background.getContext()).clear(viewHolder.background);
        }
        // With the default helper, a null or empty title leaves the title view's text and
        // visibility as they were.
        mCellPresenterHelper.setText(viewHolder.title, moduleConfig.getTitle());
    }
}
