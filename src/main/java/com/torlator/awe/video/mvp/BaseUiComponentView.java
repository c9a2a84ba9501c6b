/*
 * Minimal view contract that lets a caller ask whether a component is active and toggle its
 * visibility.
 */
package com.torlator.awe.video.mvp;

public interface BaseUiComponentView {
    boolean isActive();
    void show();
    void hide();
}
