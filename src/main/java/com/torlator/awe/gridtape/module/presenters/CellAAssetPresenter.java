/*
 * Fills a CellA grid cell from an asset that is not an ad, and pings sponsor stats once the cell
 * is shown. canPopulate accepts only a CellAUiModule with a present asset that is not an Ad.
 * onReady reads the module's config, view holder and data mapper, then routes a Show, Image or
 * Video to its populate method, which hands every view change to the shared CellPresenterHelper.
 * Shows and movie Videos get sponsor views, while Images get only CTAs, background and the lock
 * icon.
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
import com.torlator.awe.gridtape.module.impl.CellAUiModule;
import com.torlator.awe.gridtape.module.viewholders.CellAUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellAUiModuleConfig;
import com.google.common.base.Optional;

import java.util.Map;

public class CellAAssetPresenter extends BaseUiModulePresenter {
    private final CellPresenterHelper mCellPresenterHelper;
    /**
     * Handed to the helper to build CTA buttons, and used only when the config asks for more than
     * zero CTAs.
     */
    private final CallToActionButtonFactory mCallToActionButtonFactory;

    public CellAAssetPresenter(@NonNull CellPresenterHelper cellPresenterHelper,
                               @NonNull CallToActionButtonFactory callToActionButtonFactory) {
        mCellPresenterHelper = cellPresenterHelper;
        mCallToActionButtonFactory = callToActionButtonFactory;
    }

    @Override
    public boolean canPopulate(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        // Example: a CellAUiModule holding a Video passes, while the same module holding an Ad, or
        // holding no asset, is rejected.
        return module instanceof CellAUiModule && asset.isPresent() && !(asset.get() instanceof Ad);
    }

    @Override
    public void onReady(@NonNull Activity activityContext, @NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        // The cast relies on canPopulate having accepted this module.
        final CellAUiModule cellABigCellUiModule = (CellAUiModule) module;
        final CellAUiModuleConfig config = cellABigCellUiModule.getModuleConfig();
        final CellAUiModuleViewHolder viewHolder = cellABigCellUiModule.getViewHolder();
        final UiModuleDataMapper dataMapper = cellABigCellUiModule.getDataMapper();
        // An asset that is none of Show, Image or Video falls through and leaves the views
        // unchanged.
        if (asset.isPresent()) {
            if (asset.get() instanceof Show) {
                populateShow(cellABigCellUiModule, config, viewHolder, dataMapper, (Show) asset.get());
            } else if (asset.get() instanceof Image) {
                populateImage(cellABigCellUiModule, config, viewHolder, dataMapper, (Image) asset.get());
            } else if (asset.get() instanceof Video) {
                populateVideo(cellABigCellUiModule, config, viewHolder, dataMapper, (Video) asset.get());
            }
        }
    }

    /**
     * Runs on each display rather than on binding, and skips super, so the base log line is not
     * written. Only Shows and Videos whose isMovie() is true send pings, which are the same assets
     * that got sponsor views in onReady.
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
    protected void populateShow(CellAUiModule module, CellAUiModuleConfig config, CellAUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, Show show) {
        // For a Show the sponsor views are filled before the shared fields, whereas populateVideo
        // fills them after.
        populateSponsor(module, viewHolder, show);

        populatePresenterHelper(module, config, viewHolder, dataMapper, show);
    }

    /**
     * Image presentation
     */
    protected void populateImage(CellAUiModule module, CellAUiModuleConfig config, CellAUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, Image image) {
        // Example: a config with 2 CTAs passes 2 and the image's mapped CTAs to the helper. A
        // count of 0 or less skips CTA creation entirely.
        int numCtas = config.getNumberOfCtas();
        if (numCtas > 0) {
            mCellPresenterHelper.populateCtas(viewHolder.ctaContainer, mCallToActionButtonFactory, module.getActionHandler(), dataMapper.getCallToActions(image), numCtas);
        }

        // Images get no text, snipe or sponsor. They also get no lock visibility call based on
        // auth.
        mCellPresenterHelper.populateBackground(module, config, image.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    /**
     * Video presentation
     */
    protected void populateVideo(CellAUiModule module, CellAUiModuleConfig config, CellAUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, Video video) {
        populatePresenterHelper(module, config, viewHolder, dataMapper, video);

        // Only movies get sponsor views, which matches the movie check in onDisplay.
        if (video.isMovie()) {
            populateSponsor(module, viewHolder, video);
        }

        // Runs after populatePresenterHelper has set the normal lock drawable, so the video's auth
        // requirement decides whether that icon is visible.
        setLockIconVisibility(module, video.getAuthInfo().requiresAuth(), viewHolder.lock);
    }

    /**
     * Common population methods
     */
    protected void populatePresenterHelper(CellAUiModule module, CellAUiModuleConfig config, CellAUiModuleViewHolder viewHolder, UiModuleDataMapper dataMapper, BaseFullAsset asset) {
        int numCtas = config.getNumberOfCtas();
        if (numCtas > 0) {
            mCellPresenterHelper.populateCtas(viewHolder.ctaContainer, mCallToActionButtonFactory, module.getActionHandler(), dataMapper.getCallToActions(asset), numCtas);
        }

        // Title and subtitle come from promo info, and only when module.getModuleConfig() enables
        // them; onReady also passed that same config in as config. The description comes from
        // general info and is set every time.
        if (module.getModuleConfig().doShowTitle()) {
            mCellPresenterHelper.setText(viewHolder.title, asset.getPromoInfo().getPromoTitle());
        }

        if (module.getModuleConfig().doShowSubtitle()) {
            mCellPresenterHelper.setText(viewHolder.subtitle, asset.getPromoInfo().getPromoSubtitle());
        }
        mCellPresenterHelper.setText(viewHolder.description, asset.getGeneralInfo().getDescription());
        // The lock drawable is reset to the normal icon after the background and before any
        // visibility call based on auth.
        mCellPresenterHelper.populateSnipe(module, asset.getSnipes(), viewHolder.snipe);

        mCellPresenterHelper.populateBackground(module, config, asset.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    /**
     * Method to populate sponsor and add ad
     */
    protected void populateSponsor(CellAUiModule module, CellAUiModuleViewHolder viewHolder, BaseFullAsset asset) {
        // The helper fills both the sponsored-by view and the ad view from the asset's sponsors.
        mCellPresenterHelper.populateSponsor(module, asset.getSponsors(), viewHolder.sponsoredBy, viewHolder.ad);
    }

    /**
     * Set lock icon visibility depending on whether auth is required
     */
    protected void setLockIconVisibility(CellAUiModule module, boolean isAuthRequired, View lockIconView) {
        mCellPresenterHelper.setLockVisibility(module, isAuthRequired, lockIconView);
    }

    /**
     * The sponsors and the possibly null ad parameters go to the helper unchanged.
     */
    protected void setSponsorPingStats(Sponsor[] sponsors, @Nullable Map<String, String> adParams) {
        mCellPresenterHelper.pingSponsorStats(sponsors, adParams);
    }
}
