package com.syladex.awe.core.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

/**
 * Presenter for a managed MVP view.
 * <p>
 * MvpPresenter provides the needed component for regular managed views that need to have view presentation logic in a component which can be detached and reattached over time.
 *
 * @param <V> view type
 */
public interface MvpPresenter<V extends MvpView> {
    /**
     * Attach a view.  A call to attach view is expected to be followed by a call to {@link #detachView(MvpView)}.
     *
     * @param view to attach
     */
    @UiThread
    void attachView(@NonNull V view);

    /**
     * Detach a view.  A call to detach view should pair with a preceding call to {@link #attachView(MvpView)}.
     * <p>
     * It should be the case that the view being detached is the same view which was being attached.
     *
     * @param view to detach
     */
    @UiThread
    void detachView(@NonNull V view);

}
