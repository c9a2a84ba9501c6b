package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;

/**
 * Resolves instances by type through the provider registered for that type. The listener is
 * called once the instance is delivered, or told that loading failed.
 */
public interface InstanceResolver {
    <D> void retrieveInstance(@NonNull Class<D> type, @NonNull InstanceProvider.InstanceProviderListener<D> listener);
    <D> void cancelRequest(@NonNull Class<D> type, @NonNull InstanceProvider.InstanceProviderListener<D> listener);
}
