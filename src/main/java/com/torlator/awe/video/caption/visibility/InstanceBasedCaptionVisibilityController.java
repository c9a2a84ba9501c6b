/*
 * Decides whether caption controls should be offered, and publishes a CaptionAvailabilityEvent
 * with that answer each time onStart runs. Linear playback answers true at once. In any other
 * mode, the CaptionsList is resolved asynchronously through the instance resolver, and the answer
 * is whether that list is non-null and non-empty. init must run before onStart, and onStop
 * disposes lookups that are still pending.
 */
package com.torlator.awe.video.caption.visibility;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.caption.CaptionsList;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.caption.CaptionAvailabilityEvent;
import com.torlator.awe.video.instanceprovider.InstanceResolver;
import com.torlator.awe.video.player.VideoPlayerPlaybackMode;
import com.torlator.rx.binder.InstanceResolverRxBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class InstanceBasedCaptionVisibilityController implements CaptionVisibilityController {

    @Nullable
    private InstanceResolver mInstanceResolver;
    @Nullable
    private VideoPlayerPlaybackMode mVideoPlayerPlaybackMode;
    @Nullable
    private EventBus mEventBus;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void init(@NonNull InstanceResolver instanceResolver,
                     @NonNull EventBus eventBus,
                     @NonNull VideoPlayerPlaybackMode videoPlayerPlaybackMode) {
        mInstanceResolver = instanceResolver;
        mEventBus = eventBus;
        mVideoPlayerPlaybackMode = videoPlayerPlaybackMode;
    }

    @Override
    public void onStart() {
        // Linear mode publishes true without touching the resolver. If init was never called, the
        // mode is null, so the resolver check below logs and returns.
        if (mVideoPlayerPlaybackMode == VideoPlayerPlaybackMode.LINEAR) {
            publishCaptionControlAvailabilityEvent(true);
            return;
        }

        if (mInstanceResolver == null) {
            Timber.w("[handleCaptionVisibilityEvent] unable to retrieve caption list due to instance"
                    + " resolver not being set.");
            return;
        }

        Disposable disposable = InstanceResolverRxBinder
                .resolve(mInstanceResolver, CaptionsList.class)
                .map(list -> list != null && !list.isEmpty())
                .onErrorReturn(throwable -> {
                    Timber.d(throwable, "[call] -> throwable");
                    return false;
                })
                .subscribe(this::publishCaptionControlAvailabilityEvent);

        // Kept so that onStop can dispose it; a result arriving after onStop is then not
        // published.
        mDisposables.add(disposable);
    }

    @Override
    public void onStop() {
        // clear() disposes the pending subscriptions but leaves the container usable, so a later
        // onStart can add new ones.
        mDisposables.clear();
    }

    private void publishCaptionControlAvailabilityEvent(boolean visible) {
        if (mEventBus != null) {
            mEventBus.publish(CaptionAvailabilityEvent.create(visible));
        } else {
            Timber.w("[publishEvent] unable to set caption control visibility due to event bus "
                    + "not being set.");
        }
    }

}
