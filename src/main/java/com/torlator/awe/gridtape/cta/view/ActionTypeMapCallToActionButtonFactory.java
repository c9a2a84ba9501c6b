package com.torlator.awe.gridtape.cta.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.torlator.awe.gridtape.cta.ActionHandler;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.ActionType;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each call to action as configured for its ActionType: the button class and its tinted
 * normal/pressed icon.
 */
public class ActionTypeMapCallToActionButtonFactory implements CallToActionButtonFactory {

    private final Map<ActionType, ButtonConfig> mConfigs = new HashMap<>();
    private final TintHelper mTintHelper;
    private final WatchlistAgent mWatchlistAgent;

    public ActionTypeMapCallToActionButtonFactory(TintHelper tintHelper, WatchlistAgent watchlistAgent) {
        mTintHelper = tintHelper;
        mWatchlistAgent = watchlistAgent;
    }

    /**
     * A later config for the same ActionType replaces the earlier one.
     */
    public void put(ActionType actionType, ButtonConfig buttonConfig) {
        mConfigs.put(actionType, buttonConfig);
    }

    @Override
    public View buildButton(Context context, ActionHandler actionHandler, CallToAction callToAction) throws FailToBuildException {
        if (callToAction.getAction() == null) {
            throw new FailToBuildException("No action in call to action: " + callToAction.getText());
        }
        ButtonConfig config = mConfigs.get(callToAction.getAction().getActionType());
        if (config == null) {
            throw new FailToBuildException("No button configured for action type: " + callToAction.getAction().getActionType());
        }

        CallToActionButton button;
        try {
            button = config.mButtonClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new FailToBuildException("Cannot create " + config.mButtonClass.getName(), e);
        }
        if (button instanceof WatchlistCallToActionButton) {
            ((WatchlistCallToActionButton) button).setWatchlistAgent(mWatchlistAgent);
        }
        button.bind(callToAction, actionHandler, mTintHelper.buildPressedDrawable(config.mNormalDrawableId, config.mPressedDrawableId));
        return button;
    }

    /**
     * Icons and button class for one ActionType. The class needs a public (Context) constructor.
     */
    public static class ButtonConfig {
        @DrawableRes
        final int mNormalDrawableId;
        @DrawableRes
        final int mPressedDrawableId;
        final Class<? extends CallToActionButton> mButtonClass;

        public ButtonConfig(@DrawableRes int normalDrawableId, @DrawableRes int pressedDrawableId, Class<? extends CallToActionButton> buttonClass) {
            mNormalDrawableId = normalDrawableId;
            mPressedDrawableId = pressedDrawableId;
            mButtonClass = buttonClass;
        }
    }
}
