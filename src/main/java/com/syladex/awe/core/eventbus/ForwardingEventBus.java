package com.syladex.awe.core.eventbus;

import android.support.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * Base implementation of a {@link EventBus} that will simply delegate basic methods to the injected instance.
 * Clients of {@link ForwardingEventBus} should
 * override the {@link #delegate()} method to provide an instance of {@link EventBus}
 * </p>
 * <p/>
 * This is a decorator.
 * </p>
 *
 * @param <T> the type of object the {@link EventBus} will allow registration on.
 */
public abstract class ForwardingEventBus<T> {

    /**
     * provide an implementation of {@link EventBus} to delegate all methods to.
     *
     * @return an instance of EventBus
     */
    @NonNull
    protected abstract EventBus delegate();

    /**
     * Only T is accepted for registration, which is narrower than what the underlying EventBus
     * allows.
     */
    public void register(T object) {
        delegate().register(object);
    }

    public void unregister(T object) {
        delegate().unregister(object);
    }

    /**
     * Every call goes through delegate(), so a subclass that returns a different bus changes where
     * later calls go.
     */
    public void post(Object event) {
        delegate().post(event);
    }

    /**
     * The delegate keeps sticky events until removeStickyEvent or removeAllStickyEvents clears
     * them.
     */
    public void postSticky(Object event) {
        delegate().postSticky(event);
    }

    public void cancelEventDelivery(Object event) {
        delegate().cancelEventDelivery(event);
    }

    public boolean removeStickyEvent(Object event) {
        return delegate().removeStickyEvent(event);
    }

    public <ET> ET removeStickyEvent(Class<ET> eventType) {
        return delegate().removeStickyEvent(eventType);
    }

    public void removeAllStickyEvents() {
        delegate().removeAllStickyEvents();
    }

    public boolean hasSubscriberForEvent(Class<?> eventClass) {
        return delegate().hasSubscriberForEvent(eventClass);
    }

    public boolean isRegistered(T subscriber) {
        return delegate().isRegistered(subscriber);
    }

    public <ET> ET getStickyEvent(Class<ET> eventType) {
        return delegate().getStickyEvent(eventType);
    }

    @Override
    public String toString() {
        // Prints the delegate's description, so two wrappers around one bus print the same text.
        return delegate().toString();
    }

}
