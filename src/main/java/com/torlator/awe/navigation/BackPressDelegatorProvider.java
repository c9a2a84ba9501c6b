package com.torlator.awe.navigation;

/**
 * Exposes the BackPressDelegator that back press listeners register with.
 */
public interface BackPressDelegatorProvider {
  /**
   * Get the back press delegator that is used to manage the back press listeners.
   */
  BackPressDelegator getBackPressDelegator();
}
