package com.syladex.awe.atc.v5.legacy.model.config.ad;

/**
 * Builder contract whose build() yields the concrete provider type T.
 */
public interface VideoAdProviderBuilder<T extends VideoAdProvider> {
    T build();
}
