/*
 * Base presenter for caption views. It keeps the view's visibility, style and text size in step
 * with the caption settings manager. Captions are shown only when the settings enable them and the
 * last availability event said captions exist. onViewCreated stores the view and bus, subscribes
 * to the bus, applies current settings, then subscribes to settings streams whose disposables live
 * in mDisposables, which subclasses share. onViewDestroyed clears those and leaves the bus, and
 * from then on every view call is skipped. Subclasses feed cues through updateCues and fall back
 * to onEvent here for events they don't handle.
 */
package com.torlator.awe.video.caption.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.accessibility.CaptioningManager;

import com.torlator.awe.caption.CaptionSettingsManagerRxBinderKt;
import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.caption.CaptionAvailabilityEvent;
import com.torlator.awe.video.instanceprovider.InstanceResolver;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public abstract class AbstractCaptionPresenter implements CaptionComponentContract.Presenter, Subscriber {

    @Nullable
    private CaptionComponentContract.View mView;

    @Nullable
    private EventBus mEventBus;

    @NonNull
    protected final CaptionSettingsManager mCaptionSettingsManager;

    /**
     * Holds every Rx subscription of this presenter and its subclasses; it is cleared when the
     * view is destroyed and when settings subscriptions restart.
     */
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Starts false, so the view stays hidden even with captions enabled until an availability
     * event reports true.
     */
    private boolean isCaptionAvailable = false;

    public AbstractCaptionPresenter(@NonNull CaptionSettingsManager captionSettingsManager) {
        mCaptionSettingsManager = captionSettingsManager;
    }

    @Override
    public void onViewCreated(@NonNull CaptionComponentContract.View view, @NonNull EventBus eventBus, @NonNull InstanceResolver instanceResolver) {
        mView = view;
        mEventBus = eventBus;
        mEventBus.subscribe(this);

        // Applies current settings at once, before the streams below deliver on the main thread.
        setViewVisibility(mCaptionSettingsManager.isEnabled());
        setStyle(mCaptionSettingsManager.getUserStyle());
        setTextSize(mCaptionSettingsManager.getFontScale());

        subscribeToCaptionSettingsChanges(mCaptionSettingsManager);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getEventType()) {
            // caption availability event
            case CaptionAvailabilityEvent.EVENT_TYPE:
                isCaptionAvailable = ((CaptionAvailabilityEvent) event).isAvailable();
                setViewVisibility(mCaptionSettingsManager.isEnabled());
                break;
        }
    }

    private void subscribeToCaptionSettingsChanges(@NonNull CaptionSettingsManager captionSettingsManager) {
        // startWith makes the enabled and font-scale streams emit the current value first; the
        // style stream gets no such seed.
        Disposable enabled = CaptionSettingsManagerRxBinderKt.enabledStates(captionSettingsManager)
                .startWith(captionSettingsManager.isEnabled())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setViewVisibility, Timber::d);

        Disposable fontScale = CaptionSettingsManagerRxBinderKt.fontScales(captionSettingsManager)
                .startWith(captionSettingsManager.getFontScale())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setTextSize, Timber::d);

        Disposable style = CaptionSettingsManagerRxBinderKt.captionStyles(captionSettingsManager)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setStyle, Timber::d);

        // clear() disposes everything already held, including subclass subscriptions, so
        // subclasses must add theirs after this runs.
        mDisposables.clear();
        mDisposables.addAll(enabled, fontScale, style);
    }

    private void setStyle(@NonNull CaptioningManager.CaptionStyle captionStyle) {
        if (mView != null) {
            CaptionStyleCompat captionStyleCompat = CaptionStyleCompat.createFromCaptionStyle(captionStyle);
            mView.setStyle(captionStyleCompat);
        }
    }

    private void setTextSize(@NonNull Float fontScale) {
        if (mView != null) {
            mView.setTextSize(fontScale);
        }
    }

    @Override
    public void onViewDestroyed() {
        mDisposables.clear();
        mView = null;
        if (mEventBus != null) {
            mEventBus.unsubscribe(this);
            mEventBus = null;
        }
    }

    protected void updateCues(List<Cue> cues) {
        // isActive guards against pushing cues into a view that is not currently attached.
        if (mView != null && mView.isActive()) {
            mView.setCues(cues);
        }
    }

    protected void setViewVisibility(boolean enabled) {
        Timber.v("visibility: %b", enabled);
        if (mView != null && mView.isActive()) {
            // Example: settings enabled but no availability event received yet, so
            // isCaptionAvailable is false and the view is hidden.
            if (enabled && isCaptionAvailable) {
                mView.show();
            } else {
                mView.hide();
            }
        }
    }
}
