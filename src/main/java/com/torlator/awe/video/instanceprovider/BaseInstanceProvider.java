/*
 * Keeps a concurrent set of waiting listeners and hands each one a single result: deliverInstance
 * or failed notifies every registered listener and then removes it, so a listener must request
 * again to hear of a later result. Subclasses call super.requestInstance first, then load or
 * deliver.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

import timber.log.Timber;

public class BaseInstanceProvider<T> implements InstanceProvider<T> {

    /**
     * Being a set, a listener added twice is notified once; the concurrent set's iterator
     * tolerates adds and removes made during a delivery loop.
     */
    private final Set<InstanceProviderListener<T>> mListeners = Sets.newConcurrentHashSet();

    @Override
    public void requestInstance(@NonNull InstanceProviderListener<T> listener) {
        mListeners.add(listener);
    }

    @Override
    public void cancelRequest(@NonNull InstanceProviderListener<T> listener) {
        mListeners.remove(listener);
    }

    protected boolean hasListeners() {
        return !mListeners.isEmpty();
    }

    @Override
    public void deliverInstance(T instance) {
        Iterator<InstanceProviderListener<T>> iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            InstanceProviderListener<T> listener = iterator.next();
            Timber.d("[deliverInstance] deliver instance to listener: %s, %s", listener, instance);
            listener.onInstanceLoaded(instance);
            iterator.remove();
        }
    }

    @Override
    public void failed() {
        Iterator<InstanceProviderListener<T>> iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFailed();
            iterator.remove();
        }
    }

}
