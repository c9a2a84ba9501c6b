package com.syladex.awe.core.navigation;

/**
 * UnhandledActionListener is to be used for {@link NavigationAction}s that the {@link NavigationAgent} cannot handle.
 */
public interface UnhandledActionListener {
    /**
     * Called when a {@link NavigationAgent} has no capable {@link NavigationHandler} that can handle the given action
     *
     * @param navigationAction the action that could not be handled
     */
    void onUnhandledActionListener(NavigationAction navigationAction);
}
