/*
 * Contract for a presenter of one UI component: it is handed its view, the shared event bus and an
 * instance resolver when the view is created, and released when the view is destroyed.
 */
package com.torlator.awe.video.mvp;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.instanceprovider.InstanceResolver;

public interface BaseUiComponentPresenter<T extends BaseUiComponentView> {
    void onViewCreated(@NonNull T view, @NonNull EventBus bus, @NonNull InstanceResolver instanceResolver);
    void onViewDestroyed();
}
