package com.torlator.awe.services;

/**
 * Default implementation of PlayServicesVersionCheck interface
 */
public class DefaultPlayServicesVersionCheck implements PlayServicesVersionCheck {
    @Override
    public boolean shouldPerformCheck() {
        // Always true, so by default the check runs every time.
        return true;
    }
}
