package com.syladex.awe.core.navigation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Core component for interacting with a NavigationAgent instance.
 */
public interface NavigationAgent {

    /**
     * Note: if handler is added more than once to the NavigationAgent, it should be handled only once.
     *
     * @param handler The handler to add
     */
    void addHandler(@NonNull NavigationHandler handler);

    /**
     * Removes a handler added with addHandler, so it is no longer offered navigation actions.
     */
    void removeHandler(NavigationHandler handler);

    /**
     * The listener is notified when handlers can not handle a given action.
     *
     * @param listener listener to associate with the given agent
     */
    void setUnhandledActionListener(@Nullable UnhandledActionListener listener);

    /**
     * @return the currently assigned listener of the given agent
     */
    @Nullable
    UnhandledActionListener getUnhandledActionListener();

    /**
     * @param navigationAction An encapsulation of identification and parametric information for a navigation action to take.
     */
    void navigate(NavigationAction navigationAction);
}
