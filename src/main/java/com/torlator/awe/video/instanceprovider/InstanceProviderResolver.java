package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Routes each request to the provider registered for its type. A request made before that
 * provider is registered waits here and is handed to the provider when it arrives.
 */
public class InstanceProviderResolver implements InstanceResolver {

    private final Map<Class<?>, InstanceProvider<?>> mProviders = new HashMap<>();
    private final ListMultimap<Class<?>, InstanceProvider.InstanceProviderListener<?>> mWaitingListeners =
            ArrayListMultimap.create();

    @SuppressWarnings("unchecked")
    public <T> void registerProvider(@NonNull Class<T> type, @NonNull InstanceProvider<T> provider) {
        final List<InstanceProvider.InstanceProviderListener<?>> waiting;
        synchronized (this) {
            mProviders.put(type, provider);
            waiting = new ArrayList<>(mWaitingListeners.removeAll(type));
        }
        Timber.d("[registerProvider] type: %s, waiting listeners: %d", type.getSimpleName(), waiting.size());
        for (InstanceProvider.InstanceProviderListener<?> listener : waiting) {
            provider.requestInstance((InstanceProvider.InstanceProviderListener<T>) listener);
        }
    }

    @Override
    public <D> void retrieveInstance(@NonNull Class<D> type, @NonNull InstanceProvider.InstanceProviderListener<D> listener) {
        final InstanceProvider<D> provider;
        synchronized (this) {
            provider = getProvider(type);
            if (provider == null) {
                mWaitingListeners.put(type, listener);
            }
        }
        if (provider != null) {
            provider.requestInstance(listener);
        }
    }

    @Override
    public <D> void cancelRequest(@NonNull Class<D> type, @NonNull InstanceProvider.InstanceProviderListener<D> listener) {
        final InstanceProvider<D> provider;
        synchronized (this) {
            mWaitingListeners.remove(type, listener);
            provider = getProvider(type);
        }
        if (provider != null) {
            provider.cancelRequest(listener);
        }
    }

    @SuppressWarnings("unchecked")
    private <D> InstanceProvider<D> getProvider(Class<D> type) {
        return (InstanceProvider<D>) mProviders.get(type);
    }
}
