package com.torlator.awe.navigation;

/**
 * Used to manage intercepting the back button, and notifying that it was pressed.
 */
public interface OnBackPressedListener {

    /**
     * Called when the back button was pressed.
     *
     * @return true if back press was handled, false otherwise.
     */
    boolean onBackPressed();
}
