package com.syladex.awe.atc.v5.legacy.model.config;

/**
 * FeedConfig wraps it in Optional, which is absent when never set.
 */
public interface CustomValues {
    // A marker interface for custom config values.
}
