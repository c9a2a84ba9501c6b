/*
 * Routes lifecycle events to the provider's @OnLifecycleEvent method for the Lifecycle library,
 * calling onActivityDestroyed only for ON_DESTROY.
 */
package com.torlator.awe.ui;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class LifeCycleAwareActionProvider_LifecycleAdapter implements GeneratedAdapter {
    final LifeCycleAwareActionProvider mReceiver;

    LifeCycleAwareActionProvider_LifecycleAdapter(LifeCycleAwareActionProvider receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver declares no ON_ANY handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is present, approveCall lets the method run at most once for this
            // dispatch, so the same event is not delivered twice.
            if (!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
                mReceiver.onActivityDestroyed();
            }
            return;
        }
    }
}
