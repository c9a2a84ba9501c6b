package com.syladex.awe.core.eventbus;

import android.support.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <p>
 * Base implementation of a {@link EventBus} that will simply delegate basic methods to the injected instance.
 * </p>
 *
 * <p>This implementation also automatically logs Exceptions from subscribers that are unhandled.</p>
 */
public abstract class BaseEventBus<T> extends ForwardingEventBus<T> {

    @NonNull
    private final EventBus mEventBus;

    protected BaseEventBus(@NonNull final EventBus eventBus) {
        mEventBus = eventBus;
        // Registers itself so errorLogging receives SubscriberExceptionEvent. This runs inside the
        // constructor, before any subclass fields are assigned.
        mEventBus.register(this);

    }

    @Override
    @NonNull
    protected EventBus delegate() {
        return mEventBus;
    }

    /**
     * handles Exceptions that are not otherwise handled.
     *
     * @param event contains the information about the Exception that was not caught.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void errorLogging(SubscriberExceptionEvent event) {
        // The tag is the concrete subclass name, so the log shows which bus the failure came from.
        Timber.tag(getClass().getSimpleName()).d(event.throwable);
    }
}
