/*
 * Shows a Google publisher ad inside a cell whose asset is an Ad carrying AdMob parameters with at
 * least one size. canPopulate checks that shape. On each onDisplay, any earlier ad view is
 * destroyed and a new PublisherAdView is built from the unit id and sizes. It is wrapped in an
 * inflated container, attached to the module and loaded. The container is remembered in the
 * module's grid_tape_adview tag, which destroyAdView reads on recycle, on fragment DESTROY and
 * before each new display.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdMobAdParameters;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.common.base.Optional;

import java.util.Set;

import timber.log.Timber;

/**
 * Uses {@link Ad} data models with/containing an {@link AdMobAdParameters} object
 */
public class CellAdMobAdPresenter extends BaseUiModulePresenter implements CellFeatureTapeAdPresenter {
    /**
     * One listener is shared by every ad view this presenter creates. Each callback only logs, so
     * loads, failures and clicks change nothing in the cell.
     */
    private final AdListener mAdListener = new AdListener() {
        @Override
        public void onAdLeftApplication() {
            Timber.v("onAdLeftApplication()");
        }

        @Override
        public void onAdClosed() {
            Timber.v("onAdClosed()");
        }

        @Override
        public void onAdFailedToLoad(int i) {
            Timber.v("onAdFailedToLoad()");
        }

        @Override
        public void onAdLoaded() {
            Timber.v("onAdLoaded()");
        }

        @Override
        public void onAdOpened() {
            Timber.v("onAdOpened()");
        }
    };

    @Override
    public boolean canPopulate(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        // Rejects non-Ads, Ads without parameters, Ads whose parameters are not AdMob ones, and
        // AdMob parameters with an empty size set. Only the middle two cases log a warning.
        if (asset.isPresent() && asset.get() instanceof Ad) {
            final Ad ad = (Ad) asset.get();
            final Optional<AdParameters> adParameters = ad.getAdParameters();

            if (!adParameters.isPresent()) {
                Timber.w("Ad asset contains no parameters.");
                return false;
            }

            if (!(adParameters.get() instanceof AdMobAdParameters)) {
                Timber.w("Ad asset contains no AdMob parameters.");
                return false;
            }

            return !((AdMobAdParameters) adParameters.get()).getAdSizes().isEmpty();
        }

        return false;
    }

    protected void setUpAdView(@NonNull BaseCellUiModule module, @NonNull GridAsset asset) {
        final Ad ad = (Ad) asset; // canPopulate() should guarantee it's an Ad type
        final Optional<AdParameters> adParameters = ad.getAdParameters();

        if (!adParameters.isPresent()) {
            // canPopulate() checks for this, so it should never happen.
            return;
        }

        // And this may suffer from same problem, in case AdMobAdParameters are not used.
        final AdMobAdParameters params = (AdMobAdParameters) adParameters.get();
        // The ad view uses the module's context, while the container is inflated with the
        // application context. attachToRoot is false, so the module only supplies layout params
        // and the container is added by hand below.
        final PublisherAdView adView = newAdView(module.getContext(), params);
        final ViewGroup adContainer = (ViewGroup) LayoutInflater
                .from(module.getContext().getApplicationContext())
                .inflate(R.layout.include_ad_cell_container, module, false);

        adContainer.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        module.addView(adContainer);
        // Kept in a tag so destroyAdView() can find and remove the container later.
        module.setTag(R.id.grid_tape_adview, adContainer);

        // Loading starts only after the view is attached and tagged.
        loadAdView(adView);
    }


    @VisibleForTesting
    protected void loadAdView(@NonNull PublisherAdView adView) {
        // Sends a request with no targeting or extras. It is visible for testing, so tests can
        // replace the network call.
        final PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        adView.loadAd(builder.build());
    }

    @NonNull
    protected PublisherAdView newAdView(@NonNull Context context, @NonNull AdMobAdParameters adParameters) {
        final PublisherAdView adView = new PublisherAdView(context);
        adView.setAdUnitId(adParameters.getUnitId());
        adView.setAdSizes(parseAdSize(adParameters));
        adView.setAdListener(mAdListener);
        return adView;
    }

    @NonNull
    protected static AdSize[] parseAdSize(@NonNull AdMobAdParameters adParameters) {
        // Copies each model size into an AdSize in the set's iteration order. Example: sizes
        // 300x250 and 320x50 give a two-element array. An empty set would give an empty array,
        // which canPopulate screens out.
        final Set<com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdSize> sizes = adParameters.getAdSizes();
        final AdSize[] result = new AdSize[sizes.size()];
        int i = 0;
        for (com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdSize size : sizes) {
            result[i] = new AdSize(size.getWidth(), size.getHeight());
            ++i;
        }
        return result;
    }


    @Override
    public void onDisplay(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        // Destroying before set-up means a redisplay of the same module replaces its ad rather
        // than stacking a second container.
        super.onDisplay(module, asset);
        // Replace any ad view left over from an earlier display.
        destroyAdView(module);
        setUpAdView(module, asset.get());
    }

    @Override
    public void onRecycled(@NonNull BaseCellUiModule module, @NonNull Optional<GridAsset> asset) {
        super.onRecycled(module, asset);
        // A recycled cell drops its ad view, so the next asset starts without one.
        destroyAdView(module);
    }

    @Override
    public void onFragmentLifecycleChange(@NonNull BaseCellUiModule module, LifecycleEvent event) {
        super.onFragmentLifecycleChange(module, event);
        // Only DESTROY acts here; other events are just logged by super.
        switch (event) {
            case DESTROY:
                Timber.v("[onFragmentLifecycleChange] DESTROY");
                destroyAdView(module);
                break;
        }
    }

    protected void destroyAdView(@NonNull BaseCellUiModule module) {
        // A null tag means no ad container is attached, so repeated calls do nothing.
        final View adContainer = (View) module.getTag(R.id.grid_tape_adview);
        if (adContainer != null) {
            final ViewGroup container = (ViewGroup) adContainer;
            // Each PublisherAdView child is destroyed before the container is detached from its
            // parent. The tag is then cleared so a later call finds nothing.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i) instanceof PublisherAdView) {
                    ((PublisherAdView) container.getChildAt(i)).destroy();
                }
            }
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            module.setTag(R.id.grid_tape_adview, null);
        }
    }
}
