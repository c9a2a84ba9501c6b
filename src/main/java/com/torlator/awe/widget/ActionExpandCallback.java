package com.torlator.awe.widget;

/**
 * Told when a collapsible action view of the toolbar (e.g. search) expands or collapses.
 */
public interface ActionExpandCallback {

    void onExpand();

    void onCollapse();
}
