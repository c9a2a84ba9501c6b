package com.torlator.awe.navigation;

/**
 * Exposes the KeyPressDelegator that key press listeners register with.
 */
public interface KeyPressDelegatorProvider {
    /**
     * Get the key press delegator that is used to manage the key press listeners.
     */
    KeyPressDelegator getKeyPressDelegator();
}
