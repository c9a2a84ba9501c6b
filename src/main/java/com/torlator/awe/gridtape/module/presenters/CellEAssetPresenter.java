/*
 * Fills a CellEUiModule grid cell with a non-ad asset, delegating all view writes to
 * CellPresenterHelper. canPopulate gates on module type and a present, non-Ad asset, and onReady
 * then dispatches on the asset's runtime type. Shows and videos share populatePresenterHelper,
 * which writes the general-info title and subtitle, background and lock icon, with no snipe and no
 * config check. Images get only background and lock icon, and videos finish by setting lock
 * visibility from requiresAuth.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.view.View;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.CellEUiModule;
import com.torlator.awe.gridtape.module.viewholders.CellEUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

public class CellEAssetPresenter extends BaseUiModulePresenter {

    private final CellPresenterHelper mCellPresenterHelper;

    public CellEAssetPresenter(CellPresenterHelper cellPresenterHelper) {
        mCellPresenterHelper = cellPresenterHelper;
    }

    @Override
    public boolean canPopulate(BaseCellUiModule module, Optional<GridAsset> asset) {
        return module instanceof CellEUiModule && asset.isPresent()
                && !(asset.get() instanceof Ad);
    }

    @Override
    public void onReady(Activity context, BaseCellUiModule module, Optional<GridAsset> asset) {
        // Cast relies on canPopulate having matched CellEUiModule; other module types throw
        // ClassCastException.
        CellEUiModule uiModule = (CellEUiModule) module;
        CellEUiModuleViewHolder viewHolder = uiModule.getViewHolder();

        // Present assets of types other than Show, Image or Video fall through without touching
        // any view.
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

    protected void populateShow(CellEUiModule module, CellEUiModuleViewHolder viewHolder, Show show) {
        populatePresenterHelper(module, viewHolder, show);
    }

    protected void populateImage(CellEUiModule module, CellEUiModuleViewHolder viewHolder, Image image) {
        mCellPresenterHelper.populateBackground(module, module.getModuleConfig(), image.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    protected void populateVideo(CellEUiModule module, CellEUiModuleViewHolder viewHolder, Video video) {
        populatePresenterHelper(module, viewHolder, video);

        // Visibility is set after the lock drawable is assigned, with requiresAuth() as the flag;
        // shows and images never call setLockIconVisibility.
        boolean locked = video.getAuthInfo().requiresAuth();
        setLockIconVisibility(module, locked, viewHolder.lock);
    }

    protected void populatePresenterHelper(CellEUiModule module, CellEUiModuleViewHolder viewHolder, BaseFullAsset asset) {
        // Unlike the CellD presenter, text comes from general info rather than promo info and is
        // written unconditionally, whatever the module config says.
        mCellPresenterHelper.setText(viewHolder.title, asset.getGeneralInfo().getTitle());
        mCellPresenterHelper.setText(viewHolder.subtitle, asset.getGeneralInfo().getSubtitle());
        mCellPresenterHelper.populateBackground(module, module.getModuleConfig(), asset.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    protected void setLockIconVisibility(CellEUiModule module, boolean lockIconVisible, View v) {
        mCellPresenterHelper.setLockVisibility(module, lockIconVisible, v);
    }
}
