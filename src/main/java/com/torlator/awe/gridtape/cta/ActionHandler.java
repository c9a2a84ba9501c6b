package com.torlator.awe.gridtape.cta;

import android.content.Context;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.core.navigation.NavigationAgent;

/**
 * Basic handler for actions.
 */
public interface ActionHandler {
    /**
     * @param context with which to handle the action
     * @param action to be handled
     * @return {true} if successfully handled {false} otherwise
     */
    boolean takeAction(Context context, Action action);

    /**
     * @param navigationAgent to use for navigating actions
     */
    void setNavigationAgent(NavigationAgent navigationAgent);
}
