/*
 * Populates a CellFUiModule grid cell with a non-ad asset and, when display is signalled, pings
 * sponsor stats. onReady reads the module's config, view holder and data mapper once and hands
 * them to a populate method chosen by the asset's runtime type. Shows and movie videos also get a
 * sponsor area, and the shared populatePresenterHelper fills call-to-action buttons, config-gated
 * promo text, snipe, background and lock icon; images get only buttons and background. onDisplay
 * pings sponsor stats for the same assets that received a sponsor area: Shows and movie Videos.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.view.View;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.CellFUiModule;
import com.torlator.awe.gridtape.module.viewholders.CellFUiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CellFUiModuleConfig;
import com.google.common.base.Optional;

import java.util.Map;

public class CellFAssetPresenter extends BaseUiModulePresenter {

    private final CellPresenterHelper mCellPresenterHelper;
    /**
     * Passed to the helper so it can build the call-to-action buttons placed in the cell.
     */
    private final CallToActionButtonFactory mCallToActionButtonFactory;

    public CellFAssetPresenter(CellPresenterHelper cellPresenterHelper,
            CallToActionButtonFactory callToActionButtonFactory) {
        mCellPresenterHelper = cellPresenterHelper;
        mCallToActionButtonFactory = callToActionButtonFactory;
    }

    @Override
    public boolean canPopulate(BaseCellUiModule module, Optional<GridAsset> asset) {
        return module instanceof CellFUiModule && asset.isPresent()
                && !(asset.get() instanceof Ad);
    }

    @Override
    public void onReady(Activity context, BaseCellUiModule module, Optional<GridAsset> asset) {
        // Cast assumes canPopulate matched CellFUiModule; any other module type throws
        // ClassCastException.
        CellFUiModule uiModule = (CellFUiModule) module;
        CellFUiModuleConfig moduleConfig = uiModule.getModuleConfig();
        CellFUiModuleViewHolder viewHolder = uiModule.getViewHolder();
        // Fetched once here and passed down, so every populate method works from the same config,
        // holder and mapper.
        UiModuleDataMapper dataMapper = uiModule.getDataMapper();

        if (asset.isPresent()) {
            if (asset.get() instanceof Show) {
                populateShow(uiModule, moduleConfig, viewHolder, dataMapper, (Show) asset.get());
            } else if (asset.get() instanceof Image) {
                populateImage(uiModule, moduleConfig, viewHolder, dataMapper, (Image) asset.get());
            } else if (asset.get() instanceof Video) {
                populateVideo(uiModule, moduleConfig, viewHolder, dataMapper, (Video) asset.get());
            }
        }
    }

    @Override
    public void onDisplay(BaseCellUiModule module, Optional<GridAsset> asset) {
        // Separate from onReady; a non-movie video, an image or an absent asset triggers no ping,
        // matching which assets populateShow and populateVideo give a sponsor area.
        if (asset.isPresent()) {
            if (asset.get() instanceof Show) {
                final Show show = (Show) asset.get();
                setSponsorPingStats(show.getSponsors(), show.getAdParameters());
            } else if (asset.get() instanceof Video && ((Video) asset.get()).isMovie()) {
                final Video video = (Video) asset.get();
                setSponsorPingStats(video.getSponsors(), video.getAdParameters());
            }
        }
    }

    protected void populateShow(CellFUiModule module, CellFUiModuleConfig moduleConfig, CellFUiModuleViewHolder viewHolder,
                                UiModuleDataMapper dataMapper, Show show) {
        populateSponsor(module, viewHolder, show);
        populatePresenterHelper(module, moduleConfig, viewHolder, dataMapper, show);
    }

    protected void populateImage(CellFUiModule module, CellFUiModuleConfig moduleConfig, CellFUiModuleViewHolder viewHolder,
                                 UiModuleDataMapper dataMapper, Image image) {
        // Buttons are built only for a positive count; zero or a negative value leaves the
        // container untouched here. With a config count of 2, populateCtas gets 2 along with the
        // mapper's call-to-action list for the image.
        int numCtas = moduleConfig.getNumberOfCtas();
        if (numCtas > 0) {
            mCellPresenterHelper.populateCtas(viewHolder.ctaContainer, mCallToActionButtonFactory, module.getActionHandler(), dataMapper.getCallToActions(image), numCtas);
        }
        // Images get no title, subtitle, snipe or lock icon here, only buttons and background.
        mCellPresenterHelper.populateBackground(module, moduleConfig, image.getImages(), viewHolder.background);
    }

    protected void populateVideo(CellFUiModule module, CellFUiModuleConfig moduleConfig, CellFUiModuleViewHolder viewHolder,
                                 UiModuleDataMapper dataMapper, Video video) {
        // Only movies get a sponsor area; the same isMovie check gates the sponsor ping in
        // onDisplay.
        if (video.isMovie()) {
            populateSponsor(module, viewHolder, video);
        }
        populatePresenterHelper(module, moduleConfig, viewHolder, dataMapper, video);
        // Set after populatePresenterHelper has assigned the lock drawable; the visibility flag is
        // the video's requiresAuth().
        boolean locked = video.getAuthInfo().requiresAuth();
        setLockIconVisibility(module, locked, viewHolder.lock);
    }

    protected void populatePresenterHelper(CellFUiModule module, CellFUiModuleConfig moduleConfig, CellFUiModuleViewHolder viewHolder,
                                           UiModuleDataMapper dataMapper, BaseFullAsset asset) {
        int numCtas = moduleConfig.getNumberOfCtas();
        if (numCtas > 0) {
            mCellPresenterHelper.populateCtas(viewHolder.ctaContainer, mCallToActionButtonFactory, module.getActionHandler(), dataMapper.getCallToActions(asset), numCtas);
        }
        // Title and subtitle come from promo info and are written only when the config enables
        // each one.
        if (moduleConfig.doShowTitle()) {
            mCellPresenterHelper.setText(viewHolder.title, asset.getPromoInfo().getPromoTitle());
        }

        if (moduleConfig.doShowSubtitle()) {
            mCellPresenterHelper.setText(viewHolder.subtitle, asset.getPromoInfo().getPromoSubtitle());
        }
        mCellPresenterHelper.populateSnipe(module, asset.getSnipes(), viewHolder.snipe);
        mCellPresenterHelper.populateBackground(module, moduleConfig, asset.getImages(), viewHolder.background);
        mCellPresenterHelper.setLockIcon(viewHolder.lock, R.drawable.ic_lock_normal);
    }

    protected void populateSponsor(CellFUiModule module, CellFUiModuleViewHolder viewHolder, BaseFullAsset asset) {
        // The helper receives both the sponsored-by view and the ad view; which of them it fills
        // is decided inside the helper.
        mCellPresenterHelper.populateSponsor(module, asset.getSponsors(), viewHolder.sponsoredBy, viewHolder.ad);
    }

    protected void setLockIconVisibility(CellFUiModule module, boolean lockIconVisible, View v) {
        mCellPresenterHelper.setLockVisibility(module, lockIconVisible, v);
    }

    /**
     * Called from onDisplay rather than onReady, so pinging follows display calls, not binding.
     */
    protected void setSponsorPingStats(Sponsor[] sponsors, Map<String, String> adParameters) {
        mCellPresenterHelper.pingSponsorStats(sponsors, adParameters);
    }
}
