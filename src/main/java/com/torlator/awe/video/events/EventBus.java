/*
 * Delivers events to registered subscribers after passing each one through a HandlerChain. publish
 * starts an AsyncTask whose background step runs the chain. Its post-execute step, on the main
 * thread, notifies every subscriber, but only if the chain returned true. The subscriber set is
 * shared by reference with each task, so a subscriber added or removed before delivery is included
 * or skipped accordingly.
 */
package com.torlator.awe.video.events;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.handler.HandlerChain;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Set;

public class EventBus {
    /**
     * The concurrent set allows subscribe and unsubscribe during delivery without
     * ConcurrentModificationException. Adding the same subscriber twice keeps one entry, so it is
     * notified once.
     */
    private final Set<Subscriber> mSubscribers = Sets.newConcurrentHashSet();


    private HandlerChain mHandlerChain;

    /*
     * handler related to main/UI thread
     */
    private Handler mMainThread = new Handler(Looper.getMainLooper());

    public EventBus(final HandlerChain handlerChain) {
        super();
        mHandlerChain = handlerChain;
    }

    public EventBus() {
        this(new HandlerChain());
    }

    public HandlerChain getHandlerChain() {
        return mHandlerChain;
    }

    /**
     * Subscribe to published events
     * @param subscriber the object to subscribe
     */
    public void subscribe(@NonNull final Subscriber subscriber) {
        Preconditions.checkNotNull(subscriber);
        mSubscribers.add(subscriber);
    }

    /**
     * Unsubscribe from events
     * @param subscriber the object to unsubscribe
     */
    public void unsubscribe(@Nullable final Subscriber subscriber) {
        if (subscriber == null) {
            return;
        }

        mSubscribers.remove(subscriber);
    }

    public void publish(final Event eventToPublish) {

        // A new task is created per call, and the caller returns before any handler or subscriber
        // runs.
        new HandlerAsyncTask(mHandlerChain, mSubscribers, eventToPublish).execute();

    }

    /**
     * static class to allow EventHandlers to run in background outside UI thread; subscribers are
     * notified afterwards if the handler chain lets the event through
     */
    private static class HandlerAsyncTask extends AsyncTask<Void, Void, Boolean> {
        private final HandlerChain mHandlerChain;
        private final Set<Subscriber> mSubscribers;
        private final Event mEvent;

        public HandlerAsyncTask(final HandlerChain handlerChain, final Set<Subscriber> subscribers,
                                final Event event) {
            super();
            mHandlerChain = handlerChain;
            mSubscribers = subscribers;
            mEvent = event;
        }

        @Override
        protected Boolean doInBackground(final Void... params) {
            // A null event skips the chain and counts as passed, so subscribers are then called
            // with null. Otherwise the chain's result decides whether delivery happens.
            return (mEvent == null) || mHandlerChain.handleEvent(mEvent);
        }

        @Override
        protected void onPostExecute(final Boolean shouldContinue) {
            // Runs on the main thread. A false result from the chain drops the event for all
            // subscribers.
            if (shouldContinue) {
                for (final Subscriber subscriber : mSubscribers) {
                    subscriber.onEvent(mEvent);
                }
            }
        }
    }
}
