package com.torlator.awe.gridtape.module.presenters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.ads.AdCallbackHelper;
import com.torlator.awe.gridtape.cta.ActionHandler;
import com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.android.util.Arrays;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.ActionType;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;
import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A default {@link CellPresenterHelper} used by {@link UiModulePresenter} implementations to populate
 * the views of a cell module.
 * <p>
 * Implementations may extend this class to override specific characteristics, such as:
 * <ul>
 * <li>Specify the number of CTAs to populate</li>
 * <li>Enable/Disable sponsors and snipes</li>
 * <li>Lock icon and lock visibility</li>
 * </ul>
 * </p>
 */
public class DefaultCellPresenterHelper implements CellPresenterHelper {

    /**
     * Only pingSponsorStats uses this.
     */
    private final AdCallbackHelper mAdCallbackHelper;

    public DefaultCellPresenterHelper(AdCallbackHelper adCallbackHelper) {
        mAdCallbackHelper = adCallbackHelper;
    }

    /**
     * Used to create and populate the CTAs on a cell
     *
     * @param config:             The CTA view container
     * @param buttonFactory:      The CallToActionButtonFactory used to build the button view
     * @param handlerCallback:    The {@link ActionHandler} passed to each built button
     * @param ctaList:            The list of CTAs to build.
     * @param maxViewsAllowed:    The max number of CTAs to build into the container.
     */
    public void populateCtas(ViewGroup config, CallToActionButtonFactory buttonFactory, ActionHandler handlerCallback, Optional<List<CallToAction>> ctaList, final int maxViewsAllowed) {
        // A null container is logged and skipped instead of throwing.
        if (config == null) {
            Timber.w("[populateCtas] Container is null!");
            return;
        }
        if (!ctaList.isPresent()) {
            Timber.w("[populateCtas] no CTAs supplied.");
            return;
        }
        // index counts list slots consumed and count counts buttons added. The cap applies to
        // index, so null entries and failed builds still use up slots. With max 2 and [null, A,
        // B], only A is added.
        int index = 0;
        int count = 0;
        // When max is zero or negative, no buttons are added and the container's visibility is
        // left unchanged.
        if (maxViewsAllowed > 0) {
            List<CallToAction> ctas = ctaList.get();
            while (index < maxViewsAllowed && index < ctas.size()) {
                CallToAction cta = ctas.get(index);
                index++;
                if (cta != null) {
                    try {
                        config.addView(buttonFactory.buildButton(config.getContext(), handlerCallback, cta));
                        count++;
                    } catch (CallToActionButtonFactory.FailToBuildException e) {
                        Timber.e(e);
                    }
                }
            }
        }
        // The container is only ever shown, never hidden, here. Existing child views are not
        // removed, so each call appends.
        if (count > 0) {
            config.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the background image in to the given {@link ImageView}
     *
     * @param config:     The module config holding the background image mapping
     * @param assets:     The images of the asset
     * @param background: The background view
     */
    public void populateBackground(BaseUiModule module, UiModuleConfig.CellModuleConfig config, ImageSet assets, ImageView background) {
        // A null view is skipped. Otherwise the view is made visible before any URL is known, so
        // with no mapping or URL it keeps whatever it showed before.
        if (background != null) {
            background.setVisibility(View.VISIBLE);

            Optional<ImageMap> backgroundImageProperties = config.getImageMap(ImageMapKey.BACKGROUND);
            if (backgroundImageProperties.isPresent()) {
                // The second value of the background image map selects which image of the asset's
                // set to load.
                Optional<String> bgImageUrl = assets.get(backgroundImageProperties.get().second);
                if (bgImageUrl.isPresent()) {
                    Glide.with(background.getContext()).load(bgImageUrl.get()).into(background);
                }
            }
        }
    }

    /**
     * The lock is visible only for a PLAY primary action on auth-required content in a locked
     * module; otherwise it is GONE. The view must be non-null here.
     */
    public void setLockVisibility(BaseCellUiModule module, boolean requiresAuth, View view) {
        Optional<Action> cta = module.getPrimaryAction();

        if (cta.isPresent()) {
            if (cta.get().getActionType() == ActionType.PLAY && requiresAuth && module.isContentLocked()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Populate message Snipe
     *
     * @param snipes:  The snipes of the asset; the first one is shown.
     * @param message: The TextView of the message view
     */
    public void populateSnipe(BaseUiModule module, Snipe[] snipes, TextView message) {

        // Only the first snipe's name is used. An empty or null array leaves the view untouched.
        if (!Arrays.isEmpty(snipes) && message != null) {
            message.setVisibility(View.VISIBLE);
            message.setText(snipes[0].getName());
        }
    }

    /**
     * Populate message Sponsor
     *
     * @param sponsors: The sponsors of the asset; the first one is shown.
     * @param message:  The TextView of the message view
     * @param icon:     The ImageView the sponsor image is loaded into
     */
    public void populateSponsor(BaseUiModule module, final Sponsor[] sponsors, TextView message, ImageView icon) {
        // This needs both views. Only the first sponsor's image is loaded.
        if (!Arrays.isEmpty(sponsors) && message != null && icon != null) {
            message.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            Sponsor sponsor = sponsors[0];
            Glide.with(icon.getContext()).load(sponsor.getUrl()).into(icon);
        }
    }

    /**
     * Call {@link AdCallbackHelper#pingAdStats(AppLocation, java.util.Map)} if a sponsor is available.
     *
     * @param analyticData Data used to populate the analytic keys.
     *                     This can include anything from a click action to a thumbnail ad display.
     */
    public void pingSponsorStats(Sponsor[] sponsors, Map<String, String> analyticData) {
        // The location is always HOME, whoever the caller is.
        if (!Arrays.isEmpty(sponsors)) {
            mAdCallbackHelper.pingAdStats(AppLocation.HOME, analyticData);
        }
    }

    public void setText(TextView view, String msg) {
        // Null or empty text leaves the view's visibility untouched, so a view hidden in the
        // layout stays hidden.
        if (view != null && !TextUtils.isEmpty(msg)) {
            view.setVisibility(View.VISIBLE);
            view.setText(msg);
        }
    }

    public void setLockIcon(ImageView view, int drawableId) {
        if (view != null) {
            // 0 is never a valid resource id, so the current image is kept.
            if (drawableId != 0) {
                view.setImageResource(drawableId);
            }
        }
    }

}
