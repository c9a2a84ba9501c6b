/*
 * Base action provider whose life is tied to the hosting screen. It registers itself as a
 * lifecycle observer when constructed, and when that lifecycle reaches ON_DESTROY it unregisters
 * and hands cleanup to subclasses through onDestroy.
 */
package com.torlator.awe.ui;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.View;

import com.syladex.awe.android.util.Must;

import timber.log.Timber;

public abstract class LifeCycleAwareActionProvider extends ActionProvider implements LifecycleObserver {

    /**
     * Creates a new instance and observes the lifecycle of the given context,
     * which must be a LifecycleOwner.
     *
     * @param context Context for accessing resources.
     */
    public LifeCycleAwareActionProvider(Context context) {
        super(context);
        Must.be(context, LifecycleOwner.class).getLifecycle().addObserver(this);
    }

    @Override
    public View onCreateActionView() {
        // Subclasses must build their view in the MenuItem overload; calling the no-argument form
        // is rejected.
        throw new IllegalStateException("should override onCreateActionView(MenuItem) instead");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroyed() {
        Timber.v("[onActivityDestroyed]");
        // Removing the observer before onDestroy stops further lifecycle callbacks to this
        // provider; getContext returns the context given to the constructor.
        Must.be(getContext(), LifecycleOwner.class).getLifecycle().removeObserver(this);
        onDestroy();
    }

    public abstract void onDestroy();

}
