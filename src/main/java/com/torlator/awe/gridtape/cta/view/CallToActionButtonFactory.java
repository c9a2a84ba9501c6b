package com.torlator.awe.gridtape.cta.view;

import android.content.Context;
import android.view.View;

import com.torlator.awe.gridtape.cta.ActionHandler;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;

/**
 * Builds the button view shown for a call to action of a grid cell.
 */
public interface CallToActionButtonFactory {

    /**
     * @param context       to build the view with
     * @param actionHandler takes the action when the button is clicked
     * @param callToAction  text and action of the button
     * @return the button view
     * @throws FailToBuildException when no button can be built for the action
     */
    View buildButton(Context context, ActionHandler actionHandler, CallToAction callToAction) throws FailToBuildException;

    class FailToBuildException extends Exception {
        public FailToBuildException(String message) {
            super(message);
        }

        public FailToBuildException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
