package com.syladex.awe.atc.v5.legacy.model.config.ad;

/**
 * Subclasses collect settings, then build() returns the matching provider type.
 */
public abstract class BannerAdProviderBuilder<T extends BannerAdProvider> {
    public abstract T build();
}
