package com.torlator.awe.navigation;

import android.view.KeyEvent;

/**
 * Listener notified of key down and key up events.
 */
public interface OnKeyPressedListener {
    /**
     * As with the Android key callbacks of the same name, true means the event was consumed.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);
}
