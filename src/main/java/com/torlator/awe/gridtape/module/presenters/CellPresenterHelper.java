/*
 * Declares the operations presenters use to fill a cell's views: call-to-action buttons,
 * background image, sponsor message and icon, snipe text, plain text and lock icon, plus a sponsor
 * stats ping. Presenters hold one instance and delegate to it, so a different implementation
 * changes rendering for every presenter given it.
 */
package com.torlator.awe.gridtape.module.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.gridtape.cta.ActionHandler;
import com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory;
import com.torlator.awe.gridtape.module.impl.BaseCellUiModule;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;
import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;

public interface CellPresenterHelper {

    /**
     * In the default implementation null entries still count toward maxButtons; with a cap of 2
     * and entries [null, a, b], only a is built.
     */
    void populateCtas(ViewGroup container, CallToActionButtonFactory factory, ActionHandler handler, Optional<List<CallToAction>> ctas, final int maxButtons);

    void populateBackground(BaseUiModule module, UiModuleConfig.CellModuleConfig config, ImageSet images, ImageView view);

    void pingSponsorStats(Sponsor[] sponsors, Map<String, String> analyticData);

    void populateSponsor(BaseUiModule module, Sponsor[] sponsors, TextView message, ImageView icon);

    void populateSnipe(BaseUiModule module, Snipe[] snipes, TextView view);

    void setText(TextView view, String text);

    /**
     * The default shows the view only for a PLAY primary action with requiresAuth true and locked
     * content, otherwise GONE.
     */
    void setLockVisibility(BaseCellUiModule module, boolean requiresAuth, View view);

    void setLockIcon(ImageView lock, int drawable);
}
