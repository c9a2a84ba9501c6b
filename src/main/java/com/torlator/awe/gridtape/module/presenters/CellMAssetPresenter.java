package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.CellMUiModule;
import com.torlator.awe.gridtape.module.viewholders.CellMUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellMUiModuleConfig;
import com.google.common.base.Optional;

/**
 * A {@link com.torlator.awe.gridtape.module.presenters.UiModulePresenter} for populating a CellM module with Video or Show asset data.
 */
public class CellMAssetPresenter extends BaseUiModulePresenter {

    private final CellPresenterHelper mCellPresenterHelper;

    public CellMAssetPresenter(CellPresenterHelper cellPresenterHelper) {
        mCellPresenterHelper = cellPresenterHelper;
    }

    @Override
    public boolean canPopulate(BaseCellUiModule module, Optional<GridAsset> gridAsset) {
        // Only a present, non-Ad asset on a CellM module is accepted, so onReady reached through
        // this check always has an asset and the right module type.
        return (module instanceof CellMUiModule && gridAsset.isPresent() && !(gridAsset.get() instanceof Ad));
    }

    @Override
    public void onReady(Activity activity, BaseCellUiModule module, Optional<GridAsset> gridAsset) {
        // This cast depends on canPopulate having accepted the module. Any other module type
        // throws ClassCastException here.
        CellMUiModule cellModule = (CellMUiModule) module;
        CellMUiModuleConfig config = cellModule.getModuleConfig();
        CellMUiModuleViewHolder viewHolder = cellModule.getViewHolder();

        if (gridAsset.isPresent()) {
            GridAsset asset = gridAsset.get();
            // Assets that pass canPopulate but are neither Video nor Show leave the views as they
            // were.
            if (asset instanceof Video) {
                populateVideo(cellModule, config, viewHolder, (Video) asset);
            } else if (asset instanceof Show) {
                populateShow(cellModule, config, viewHolder, (Show) asset);

            }
        }
    }

    private void populateShow(CellMUiModule module, CellMUiModuleConfig config,
                              CellMUiModuleViewHolder viewHolder, Show asset) {
        // This sets the background and the lock drawable first. Whether the lock shows is decided
        // in the next step.
        populatePresenterHelper(module, config, viewHolder, asset);
        setLockIconVisibility(module, asset.getAuthInfo().requiresAuth(), viewHolder.lock);
    }

    /**
     * Used to populate the basic asset views (background, lock icon)
     *
     * @param config:     The {@link CellMUiModuleConfig} configuration
     * @param viewHolder: The {@link CellMUiModuleViewHolder} containing objects for the Presenter to populate
     * @param asset:      The base asset type
     * @see com.torlator.awe.gridtape.module.presenters.CellPresenterHelper
     */
    protected void populatePresenterHelper(CellMUiModule module, CellMUiModuleConfig config,
                                           CellMUiModuleViewHolder viewHolder, BaseFullAsset asset) {

        // The helper makes the background visible even when no image mapping or URL exists.
        mCellPresenterHelper.populateBackground(module, config, asset.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);

    }

    /**
     * Used to populate the Video views (background, lock)
     *
     * @param config:     The {@link CellMUiModuleConfig} configuration
     * @param viewHolder: The {@link CellMUiModuleViewHolder} containing objects for the Presenter to populate
     * @param video:      The {@link Video}asset type to parse.
     */
    protected void populateVideo(CellMUiModule module, CellMUiModuleConfig config,
                                 CellMUiModuleViewHolder viewHolder, Video video) {

        populatePresenterHelper(module, config, viewHolder, video);
        setLockIconVisibility(module, video.getAuthInfo().requiresAuth(), viewHolder.lock);
    }

    /**
     * The visibility rule lives in the helper. It uses the module's primary action and lock state
     * as well as requiresAuth.
     */
    private void setLockIconVisibility(CellMUiModule module, boolean requiresAuth, ImageView view) {
        mCellPresenterHelper.setLockVisibility(module, requiresAuth, view);
    }
}
