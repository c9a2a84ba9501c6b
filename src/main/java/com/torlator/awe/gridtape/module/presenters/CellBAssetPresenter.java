/*
 * Fills a CellB grid cell from an asset that is not an ad, through the shared CellPresenterHelper.
 * canPopulate accepts only a CellBUiModule with a present asset that is not an Ad, and onReady
 * sends a Show, Image or Video to its own populate method. Unlike the CellA and CellC presenters,
 * it builds no CTAs, fills no sponsor views and pings no sponsor stats. It also takes title and
 * subtitle from general info with no config switch.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.CellBUiModule;
import com.torlator.awe.gridtape.module.viewholders.CellBUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

public class CellBAssetPresenter extends BaseUiModulePresenter {
    /**
     * Every view change goes through this helper; the presenter only chooses which asset fields go
     * to which view.
     */
    private final CellPresenterHelper mCellPresenterHelper;

    public CellBAssetPresenter(@NonNull CellPresenterHelper cellPresenterHelper) {
        mCellPresenterHelper = cellPresenterHelper;
    }

    @Override
    public boolean canPopulate(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        return module instanceof CellBUiModule && asset.isPresent() && !(asset.get() instanceof Ad);
    }

    @Override
    public void onReady(@NonNull Activity activityContext, @NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        // The cast relies on canPopulate having accepted this module. An asset that is none of the
        // three types leaves the cell as it was.
        final CellBUiModule cellBModule = (CellBUiModule) module;
        final CellBUiModuleViewHolder viewHolder = cellBModule.getViewHolder();
        if (asset.isPresent()) {
            if (asset.get() instanceof Show) {
                populateShow(cellBModule, viewHolder, (Show) asset.get());
            } else if (asset.get() instanceof Image) {
                populateImage(cellBModule, viewHolder, (Image) asset.get());
            } else if (asset.get() instanceof Video) {
                populateVideo(cellBModule, viewHolder, (Video) asset.get());
            }
        }
    }

    /**
     * Show presentation
     */
    protected void populateShow(CellBUiModule module, CellBUiModuleViewHolder viewHolder, Show show) {
        // A Show gets the shared fields and nothing else, so no lock visibility call is made for
        // it.
        populatePresenterHelper(module, viewHolder, show);
    }

    /**
     * Image presentation
     */
    protected void populateImage(CellBUiModule module, CellBUiModuleViewHolder viewHolder, Image image) {
        // The module's own config drives background loading. Images get no text or snipe.
        mCellPresenterHelper.populateBackground(module, module.getModuleConfig(), image.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    /**
     * Video presentation
     */
    protected void populateVideo(CellBUiModule module, CellBUiModuleViewHolder viewHolder, Video video) {
        populatePresenterHelper(module, viewHolder, video);
        // Runs after the shared fields have set the normal lock drawable, so only the icon's
        // visibility depends on the video's auth requirement.
        setLockIconVisibility(module, video.getAuthInfo().requiresAuth(), viewHolder.lock);
    }

    /**
     * Common population methods
     */
    protected void populatePresenterHelper(CellBUiModule module, CellBUiModuleViewHolder viewHolder, BaseFullAsset asset) {
        // Title and subtitle are set every time from general info. The lock drawable is set before
        // the background.
        mCellPresenterHelper.setText(viewHolder.title, asset.getGeneralInfo().getTitle());
        mCellPresenterHelper.setText(viewHolder.subtitle, asset.getGeneralInfo().getSubtitle());
        mCellPresenterHelper.populateSnipe(module, asset.getSnipes(), viewHolder.snipe);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
        mCellPresenterHelper.populateBackground(module, module.getModuleConfig(), asset.getImages(), viewHolder.background);
    }

    /**
     * Set lock icon visibility depending on whether auth is required
     */
    protected void setLockIconVisibility(CellBUiModule module, boolean isAuthRequired, View lockIconView) {
        mCellPresenterHelper.setLockVisibility(module, isAuthRequired, lockIconView);
    }
}
