/*
 * Loads a FreeWheel display ad into a grid cell and ties the ad's lifetime to the cell.
 * canPopulate accepts only Ad assets carrying FreeWheel parameters with at least one size. onReady
 * tears down any earlier container, builds an IAdContext and request configuration, inflates a
 * fresh container, and subscribes to requestAd, which wraps the SDK's request-complete event in a
 * Completable. On success the slot's view is attached and played. The module tags its container
 * and the container tags its context, so destroyAdContainer can dispose both on rebind, recycle or
 * fragment DESTROY.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torlator.awe.R;
import com.torlator.awe.freewheel.FreeWheelConfig;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.syladex.awe.atc.v5.legacy.model.asset.Ad;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdSize;
import com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel.FreeWheelAdParameters;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.NonTemporalSlotConfiguration;
import tv.freewheel.ad.request.config.SiteSectionConfiguration;

public class CellFreeWheelFeatureTapeAdPresenter extends BaseUiModulePresenter implements CellFeatureTapeAdPresenter {

    /**
     * Timeout in seconds handed to submitRequestWithConfiguration for every request.
     */
    private final int secondsTillAdTimeout;

    @NonNull private final IAdManager adManager;
    @NonNull private final FreeWheelConfig config;

    /**
     * Holds the latest request subscription of each bound module. Disposing one cancels its pending
     * request and removes its event listener.
     */
    @NonNull private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Latest request subscription per module instance, so a rebind or recycle can find and remove
     * exactly that module's entry from disposables.
     */
    @NonNull private final Map<BaseCellUiModule, Disposable> pendingRequests = new HashMap<>();

    public CellFreeWheelFeatureTapeAdPresenter(@NonNull IAdManager adManager,
                                               @NonNull FreeWheelConfig config,
                                               int secondsTillAdTimeout) {
        this.adManager = adManager;
        this.config = config;
        this.secondsTillAdTimeout = secondsTillAdTimeout;
    }

    @Override
    public boolean canPopulate(BaseCellUiModule module, Optional<GridAsset> asset) {
        // Make sure we have an asset of Ad type and it has configuration to support Freewheel.
        if (asset.isPresent() && (asset.get() instanceof Ad)) {
            Optional<AdParameters> adParametersOpt = ((Ad) asset.get()).getAdParameters();
            if (!adParametersOpt.isPresent()) {
                Timber.w("Ad asset contains no parameters.");
                return false;
            }

            if(!(adParametersOpt.get() instanceof FreeWheelAdParameters)) {
                Timber.w("Ad asset contains no AdMob parameters.");
                return false;
            }

            FreeWheelAdParameters freeWheelAdParameters = (FreeWheelAdParameters) adParametersOpt.get();
            // Refusing empty sizes keeps convertAdSizesToString from producing an empty dimensions
            // string in onReady.
            if (freeWheelAdParameters.getAdSizes().isEmpty()) {
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public void onReady(Activity context, BaseCellUiModule module, Optional<GridAsset> asset) {
        if (asset.isPresent()) {

            // Ensure we have the necessary config information to display the ad.
            Optional<AdParameters> adParametersOpt = ((Ad) asset.get()).getAdParameters();
            // The Ad cast above assumes canPopulate accepted the asset; a non-Ad asset throws
            // ClassCastException first, and absent parameters return here with the old container
            // still in place.
            if (!adParametersOpt.isPresent()) { return; }

            // Destroy any previous ad views.
            destroyAdContainer(module);

            // Prepare the ad parameters.
            FreeWheelAdParameters parameters = (FreeWheelAdParameters) adParametersOpt.get();
            // A new context is made per bind; it is disposed on request error, on subscription
            // disposal, or through the container tag when destroyAdContainer runs.
            IAdContext adContext = createAdContext(context, adManager);
            // A random number as text serves as the custom slot id, so the success callback can
            // look up the very slot this request configured.
            String slotID = Double.toString(Math.random());
            // For sizes 300x250 and 320x50 this yields "300,250|320,50", in the set's iteration
            // order.
            String adSizes = convertAdSizesToString(parameters.getAdSizes());
            AdRequestConfiguration adRequestConfiguration = createAdRequestConfiguration(adContext.getConstants(), config, slotID, adSizes);

            // Build the reusable ad container.
            createAdContainer(module);

            // Request the ad.
            Disposable disposable = requestAd(adContext, adRequestConfiguration)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(() -> adContext.dispose())
                    .subscribe(
                            () -> {
                                // Runs on the main thread because of observeOn above, as it adds
                                // views and plays the slot; a null slot leaves the container
                                // empty.
                                ISlot slot = adContext.getSlotByCustomId(slotID);
                                if (slot != null) {
                                    setupAdView(module, adContext, slot.getBase());
                                    slot.play();
                                }
                            }
                            ,
                            (error) -> {
                                Timber.d("[onError] %s", error.getMessage());
                                // On failure the context is disposed at once; the empty container
                                // stays in the module until the next destroyAdContainer.
                                adContext.dispose();
                            }
                    );

            // Auto dispose of subscription on future lifecycle events.
            Disposable previous = pendingRequests.put(module, disposable);
            // put returns the subscription this module held before, if any.
            if (previous != null) {
                disposables.remove(previous);
            }
            // Removing first disposes any earlier request made for this module. Only the newest
            // subscription of each module is kept.
            disposables.add(disposable);

        }
    }

    @NonNull
    private AdRequestConfiguration createAdRequestConfiguration(@NonNull IConstants constants,
                                                                @NonNull FreeWheelConfig config,
                                                                @NonNull String slotID,
                                                                @NonNull String size) {
        // Create the site section config object.
        SiteSectionConfiguration siteSectionConfiguration = new SiteSectionConfiguration(
                config.getCustomSiteSelectionId(), constants.ID_TYPE_CUSTOM()
        );

        // Create the slot config object.
        NonTemporalSlotConfiguration nontemporalSlotConfig = new NonTemporalSlotConfiguration(slotID, null, -1, -1);
        // The pipe-separated width,height list from convertAdSizesToString sets the sizes this
        // slot accepts.
        nontemporalSlotConfig.setCompatibleDimensions(size);
        nontemporalSlotConfig.setAcceptPrimaryContentType("text/html_doc_lit_mobile");
        nontemporalSlotConfig.setAcceptContentType("text/html_doc_lit_mobile");

        // Server URL, profile and custom site section all come from FreeWheelConfig; the request
        // carries this single non-temporal slot.
        AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration(config.getServerUrl(), config.getProfile());
        adRequestConfiguration.setSiteSectionConfiguration(siteSectionConfiguration);
        adRequestConfiguration.addSlotConfiguration(nontemporalSlotConfig);
        return adRequestConfiguration;
    }

    @NonNull
    private IAdContext createAdContext(@NonNull Activity context, IAdManager adManager) {
        IAdContext adContext = adManager.newContext();
        // The SDK context is bound to the Activity passed to onReady.
        adContext.setActivity(context);
        return adContext;
    }

    private void createAdContainer(@NonNull BaseCellUiModule module) {
        // The module is passed as root only to resolve layout params; attachToRoot false leaves
        // attaching to addView, and the tag lets setupAdView and destroyAdContainer find the
        // container.
        Context viewContext = module.getContext().getApplicationContext();
        ViewGroup adContainer = (ViewGroup) LayoutInflater.from(viewContext).inflate(R.layout.include_ad_cell_container, module, false);
        module.addView(adContainer);
        module.setTag(R.id.grid_tape_adview, adContainer);
    }

    @NonNull
    private Completable requestAd(@NonNull IAdContext adContext,
                                  @NonNull AdRequestConfiguration adRequestConfiguration) {
        final IConstants constants = adContext.getConstants();
        final String successKey = constants.INFO_KEY_SUCCESS();
        final String infoKey = constants.INFO_KEY_MESSAGE();

        // Registering the listener before submitting means a completion event fired during
        // submission still reaches it; setCancellable removes it once the Single terminates or is
        // disposed.
        return Single.<Object>create(emitter -> {
            // Register a listener to emit success or error when ad response received.
            final IEventListener eventListener = (event) -> {
                // Boolean.valueOf is true only for the string "true", ignoring case; a missing or
                // other value counts as failure and goes to onError.
                boolean requestSuccess = Boolean.valueOf((String) event.getData().get(successKey));

                if (requestSuccess) {
                    // Send the success event.
                    Timber.d("[BannerAd.EVENT_REQUEST_COMPLETE] Request successful.");
                    emitter.onSuccess(new Object());
                } else {
                    // Send the error event.
                    Timber.d("[BannerAd.EVENT_REQUEST_COMPLETE] Request failed.");
                    String info = (String) event.getData().get(infoKey);
                    // The error carries the SDK's info message, which the subscriber in onReady
                    // only logs.
                    emitter.onError(new Exception(String.format("Info : %s", info)));
                }
            };
            emitter.setCancellable(() -> adContext.removeEventListener(constants.EVENT_REQUEST_COMPLETE(), eventListener));
            adContext.addEventListener(constants.EVENT_REQUEST_COMPLETE(), eventListener);

            // Submit the ad request.
            adContext.submitRequestWithConfiguration(adRequestConfiguration, secondsTillAdTimeout);
        }).toCompletable();
    }

    /**
     * Expects createAdContainer to have run for this module, since the container is read from the
     * module's tag.
     */
    private void setupAdView(@NonNull ViewGroup container, @NonNull IAdContext adContext, @NonNull ViewGroup adView) {
        // Attach the AdContext to the reusable ad container view so it can be cleaned up later.
        ViewGroup adViewContainer = (ViewGroup) container.getTag(R.id.grid_tape_adview);
        // Storing the context on the container is what lets destroyAdContainer dispose it after a
        // successful load.
        adViewContainer.setTag(R.id.adcontext_tag, adContext);

        // Add the ad view to the container.
        adViewContainer.addView(adView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private void destroyAdContainer(@NonNull ViewGroup module) {
        // Destroy the view that was created for the ad.
        ViewGroup adView = (ViewGroup) module.getTag(R.id.grid_tape_adview);
        if (adView != null) {
            // Clean up the AdContext that was attached to this reusable ad container if it exists.
            IAdContext adContext = (IAdContext) adView.getTag(R.id.adcontext_tag);
            if (adContext != null) {
                adContext.dispose();
                adView.setTag(R.id.adcontext_tag, null);
            }

            // Remove the ad container from the module.
            ViewGroup parent = (ViewGroup) adView.getParent();
            parent.removeView(adView);

            // Clear the reference to the ad container.
            module.setTag(R.id.grid_tape_adview, null);
        }
    }

    @NonNull
    private String convertAdSizesToString(@NonNull Set<AdSize> adSizes) {
        // With a single size of 728x90 no separator is written, giving "728,90".
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (AdSize size : adSizes) {
            if (!first) {
                builder.append("|");
            } else {
                first = false;
            }
            builder.append(size.getWidth());
            builder.append(",");
            builder.append(size.getHeight());
        }
        return builder.toString();
    }

    @Override
    public void onRecycled(BaseCellUiModule module, Optional<GridAsset> gridAsset) {
        super.onRecycled(module, gridAsset);
        // Removing from disposables disposes any in-flight request for this module and its
        // listener, so no late callback attaches an ad to a recycled cell; the container is
        // destroyed after.
        Disposable pending = pendingRequests.remove(module);
        if (pending != null) {
            disposables.remove(pending);
        }
        destroyAdContainer(module);
    }

    @Override
    public void onFragmentLifecycleChange(BaseCellUiModule module, UiModulePresenter.LifecycleEvent lifecycleEvent) {
        super.onFragmentLifecycleChange(module, lifecycleEvent);
        // Only DESTROY is handled here; other events leave the ad and its container in place.
        switch (lifecycleEvent) {
            case DESTROY:
                destroyAdContainer(module);
                break;
        }
    }
}
