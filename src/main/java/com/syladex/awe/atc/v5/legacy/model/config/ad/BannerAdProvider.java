/*
 * Base banner provider; subclasses copy their own settings from the builder.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad;

public class BannerAdProvider {
    protected BannerAdProvider(BannerAdProviderBuilder builder) {
    }
}
