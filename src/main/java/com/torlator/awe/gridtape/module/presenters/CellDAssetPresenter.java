/*
 * Fills a CellDUiModule grid cell with a non-ad asset, sending every view write through the shared
 * CellPresenterHelper. canPopulate accepts only that module type with a present asset that is not
 * an Ad. onReady then branches on the asset's runtime type into one populate method per kind.
 * Shows and videos share populatePresenterHelper, which writes config-gated promo text, snipe,
 * background and lock icon. Images get only background and lock icon, and videos finish by setting
 * lock visibility from their auth requirement.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.view.View;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.CellDUiModule;
import com.torlator.awe.gridtape.module.viewholders.CellDUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

public class CellDAssetPresenter extends BaseUiModulePresenter {

    /**
     * Shared helper that performs every view write; this presenter only decides which asset data
     * goes to which view.
     */
    private final CellPresenterHelper mCellPresenterHelper;

    public CellDAssetPresenter(CellPresenterHelper cellPresenterHelper) {
        mCellPresenterHelper = cellPresenterHelper;
    }

    @Override
    public boolean canPopulate(BaseCellUiModule module, Optional<GridAsset> asset) {
        return module instanceof CellDUiModule && asset.isPresent()
                && !(asset.get() instanceof Ad);
    }

    @Override
    public void onReady(Activity context, BaseCellUiModule module, Optional<GridAsset> asset) {
        // The cast assumes canPopulate has accepted the module; any other module type throws
        // ClassCastException here.
        CellDUiModule uiModule = (CellDUiModule) module;
        CellDUiModuleViewHolder viewHolder = uiModule.getViewHolder();

        // Only a Show, Image or Video is populated; any other present GridAsset type, like an
        // absent asset, leaves the views untouched.
        if (asset.isPresent()) {
            if (asset.get() instanceof Show) {
                populateShow(uiModule, viewHolder, (Show) asset.get());
            } else if (asset.get() instanceof Image) {
                populateImage(uiModule, viewHolder, (Image) asset.get());
            } else if (asset.get() instanceof Video) {
                populateVideo(uiModule, viewHolder, (Video) asset.get());
            }
        }
    }

    protected void populateShow(CellDUiModule module, CellDUiModuleViewHolder viewHolder, Show show) {
        populatePresenterHelper(module, viewHolder, show);
    }

    protected void populateImage(CellDUiModule module, CellDUiModuleViewHolder viewHolder, Image image) {
        mCellPresenterHelper.populateBackground(module, module.getModuleConfig(), image.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    protected void populateVideo(CellDUiModule module, CellDUiModuleViewHolder viewHolder, Video video) {
        populatePresenterHelper(module, viewHolder, video);

        // Runs after populatePresenterHelper has set the lock drawable, and passes requiresAuth()
        // as the visibility flag; shows and images never call setLockIconVisibility.
        boolean locked = video.getAuthInfo().requiresAuth();
        setLockIconVisibility(module, locked, viewHolder.lock);
    }

    protected void populatePresenterHelper(CellDUiModule module, CellDUiModuleViewHolder viewHolder, BaseFullAsset asset) {
        // Title and subtitle are written only when the module config enables each one; otherwise
        // this method leaves those views unwritten.
        if (module.getModuleConfig().doShowTitle()) {
            mCellPresenterHelper.setText(viewHolder.title, asset.getPromoInfo().getPromoTitle());
        }

        if (module.getModuleConfig().doShowSubtitle()) {
            mCellPresenterHelper.setText(viewHolder.subtitle, asset.getPromoInfo().getPromoSubtitle());
        }

        mCellPresenterHelper.populateSnipe(module, asset.getSnipes(), viewHolder.snipe);
        mCellPresenterHelper.populateBackground(module, module.getModuleConfig(), asset.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    protected void setLockIconVisibility(CellDUiModule module, boolean lockIconVisible, View v) {
        mCellPresenterHelper.setLockVisibility(module, lockIconVisible, v);
    }
}
