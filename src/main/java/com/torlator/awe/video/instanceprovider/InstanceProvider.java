/*
 * Contract for obtaining a T asynchronously: callers register a listener, and the provider later
 * answers it with onInstanceLoaded or onFailed through deliverInstance or failed.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;

public interface InstanceProvider<T>  {
    void requestInstance(@NonNull InstanceProviderListener<T> listener);
    void cancelRequest(@NonNull InstanceProviderListener<T> listener);
    void deliverInstance(T instance);
    void failed();

    interface InstanceProviderListener<T> {
        void onInstanceLoaded(T instance);
        void onFailed();
    }
}
