package com.syladex.awe.core.navigation;

import android.support.annotation.NonNull;

/**
 * Core interface contract to be implemented by a given implementation of a NavigationHandler
 */
public interface NavigationHandler {

    /*
     * note: Because the NavigationAgent may use this capability check prior to actually attempting a handle call,
     * the implementation must not make assumptions about a 1:1 correspondence between the two calls.
     */
    boolean canHandle(@NonNull NavigationAction navigationAction);

    /**
     * Carries out the action. Per the note above, it may run without a matching canHandle call
     * just before it.
     */
    void handle(@NonNull NavigationAction navigationAction);

}
