/*
 * Abstract video provider base, constructed only with a VideoAdProviderBuilder.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad;

public abstract class VideoAdProvider {
    protected VideoAdProvider(VideoAdProviderBuilder<?> builder) {
    }
}
