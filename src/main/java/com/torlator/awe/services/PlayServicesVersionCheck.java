package com.torlator.awe.services;

/**
 * Used to determine if play services version check should be executed.
 */
public interface PlayServicesVersionCheck {
    /**
     * Return true when the play services version check should run.
     */
    boolean shouldPerformCheck();
}
