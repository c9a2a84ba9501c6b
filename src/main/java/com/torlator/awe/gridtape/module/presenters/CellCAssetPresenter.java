/*
 * Fills a CellC grid cell from an asset that is not an ad, and pings sponsor stats when the cell
 * appears. canPopulate admits only a CellCUiModule whose asset is present and not an Ad. onReady
 * reads the module's config, view holder and data mapper once, then dispatches a Show, Image or
 * Video to a populate method that delegates view work to CellPresenterHelper. It follows the CellA
 * presenter step for step, except that its shared fields set no description.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.CellCUiModule;
import com.torlator.awe.gridtape.module.viewholders.CellCUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellCUiModuleConfig;
import com.google.common.base.Optional;

import java.util.Map;

public class CellCAssetPresenter extends BaseUiModulePresenter {
    /**
     * All view changes go through this helper; the presenter only selects asset fields and their
     * order.
     */
    private final CellPresenterHelper mCellPresenterHelper;
    /**
     * Builds CTA buttons for the helper when the config asks for a positive CTA count.
     */
    private final CallToActionButtonFactory mCallToActionButtonFactory;

    public CellCAssetPresenter(@NonNull CellPresenterHelper cellPresenterHelper,
                               @NonNull CallToActionButtonFactory callToActionButtonFactory) {
        mCellPresenterHelper = cellPresenterHelper;
        mCallToActionButtonFactory = callToActionButtonFactory;
    }

    @Override
    public boolean canPopulate(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        // Rejects Ads and absent assets, so every accepted asset can be dispatched by type in
        // onReady.
        return module instanceof CellCUiModule && asset.isPresent() && !(asset.get() instanceof Ad);
    }

    @Override
    public void onReady(@NonNull Activity activityContext, @NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        final CellCUiModule cellCSmallCellUiModule = (CellCUiModule) module;
        final CellCUiModuleConfig config = cellCSmallCellUiModule.getModuleConfig();

        final CellCUiModuleViewHolder viewHolder = cellCSmallCellUiModule.getViewHolder();
        final UiModuleDataMapper dataMapper = cellCSmallCellUiModule.getDataMapper();

        // Assets other than Show, Image or Video fall through and leave the views untouched.
        if (asset.isPresent()) {
            if (asset.get() instanceof Show) {
                populateShow(cellCSmallCellUiModule, config, viewHolder, dataMapper, (Show) asset.get());
            } else if (asset.get() instanceof Image) {
                populateImage(cellCSmallCellUiModule, config, viewHolder, dataMapper, (Image) asset.get());
            } else if (asset.get() instanceof Video) {
                populateVideo(cellCSmallCellUiModule, config, viewHolder, dataMapper, (Video) asset.get());
            }
        }
    }

    /**
     * Runs on every display and does not call super. Only Shows and movie Videos, the assets given
     * sponsor views in onReady, send sponsor pings, and their ad parameters may be null.
     */
    @Override
    public void onDisplay(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        if (asset.isPresent()) {
            if (asset.get() instanceof Show) {
                Show show = (Show) asset.get();
                setSponsorPingStats(show.getSponsors(), show.getAdParameters());
            } else if (asset.get() instanceof Video && ((Video) asset.get()).isMovie()) {
                Video video = (Video) asset.get();
                setSponsorPingStats(video.getSponsors(), video.getAdParameters());
            }
        }
    }

    /**
     * Show presentation
     */
    protected void populateShow(CellCUiModule module, CellCUiModuleConfig config, CellCUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, Show show) {
        // Sponsor views come first for Shows, while populateVideo fills them after the shared
        // fields.
        populateSponsor(module, viewHolder, show);

        populatePresenterHelper(module, config, viewHolder, dataMapper, show);
    }

    /**
     * Image presentation
     */
    protected void populateImage(CellCUiModule module, CellCUiModuleConfig config, CellCUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, Image image) {
        // Example: a config with 3 CTAs passes 3 and the image's mapped CTAs to the helper. A
        // count of 0 or less skips CTA creation.
        int numCtas = config.getNumberOfCtas();
        if (numCtas > 0) {
            mCellPresenterHelper.populateCtas(viewHolder.ctaContainer, mCallToActionButtonFactory, module.getActionHandler(), dataMapper.getCallToActions(image), numCtas);
        }

        // Images get the background and the normal lock drawable, but no text, snipe, sponsor or
        // lock visibility based on auth.
        mCellPresenterHelper.populateBackground(module, config, image.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    /**
     * Video presentation
     */
    protected void populateVideo(CellCUiModule module, CellCUiModuleConfig config, CellCUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, Video video) {
        populatePresenterHelper(module, config, viewHolder, dataMapper, video);

        // Only movies receive sponsor views, in line with the movie check in onDisplay.
        if (video.isMovie()) {
            populateSponsor(module, viewHolder, video);
        }

        // Runs after the shared fields set the lock drawable, so the video's auth requirement
        // decides whether the icon is visible.
        setLockIconVisibility(module, video.getAuthInfo().requiresAuth(), viewHolder.lock);
    }

    /**
     * Common population methods
     */
    protected void populatePresenterHelper(CellCUiModule module, CellCUiModuleConfig config, CellCUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, BaseFullAsset asset) {
        int numCtas = config.getNumberOfCtas();
        if (numCtas > 0) {
            mCellPresenterHelper.populateCtas(viewHolder.ctaContainer, mCallToActionButtonFactory, module.getActionHandler(), dataMapper.getCallToActions(asset), numCtas);
        }

        // Title and subtitle come from promo info, and only when module.getModuleConfig() enables
        // them; this is the same object onReady passed in as config.
        if (module.getModuleConfig().doShowTitle()) {
            mCellPresenterHelper.setText(viewHolder.title, asset.getPromoInfo().getPromoTitle());
        }

        if (module.getModuleConfig().doShowSubtitle()) {
            mCellPresenterHelper.setText(viewHolder.subtitle, asset.getPromoInfo().getPromoSubtitle());
        }

        mCellPresenterHelper.populateSnipe(module, asset.getSnipes(), viewHolder.snipe);

        // The lock drawable is reset to the normal icon after the background, before any
        // visibility call based on auth.
        mCellPresenterHelper.populateBackground(module, config, asset.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    /**
     * Method to populate sponsor and add ad
     */
    protected void populateSponsor(CellCUiModule module, CellCUiModuleViewHolder viewHolder, BaseFullAsset asset) {
        // The helper fills both the sponsored-by view and the ad view from the asset's sponsors.
        mCellPresenterHelper.populateSponsor(module, asset.getSponsors(), viewHolder.sponsoredBy, viewHolder.ad);
    }

    /**
     * Set lock icon visibility depending on whether auth is required
     */
    protected void setLockIconVisibility(CellCUiModule module, boolean isAuthRequired, View lockIconView) {
        mCellPresenterHelper.setLockVisibility(module, isAuthRequired, lockIconView);
    }

    /**
     * Forwards the sponsors and the possibly null ad parameters to the helper unchanged.
     */
    protected void setSponsorPingStats(Sponsor[] sponsors, @Nullable Map<String, String> adParams) {
        mCellPresenterHelper.pingSponsorStats(sponsors, adParams);
    }
}
