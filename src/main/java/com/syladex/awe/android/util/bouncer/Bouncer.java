package com.syladex.awe.android.util.bouncer;

/**
 * This interface allows for the ability to run a {code}Runnable{code} which will start after a delay, but can be rescheduled.
 * This is handy in situations where, for instance, an EditText view's text change is being listened to in order to persist the text.
 * It does not make sense to persist every change but it likewise is not appropriate to do so when the user stops typing after a one or
 * two character change. Thus persistence should start soon after typing stops rather than immediately or after a predetermined delay.
 *
 * Kind of like an elevator, demonstrates the awful physics of mortal beings.
 */
public interface Bouncer {

    /**
     * Once this method is called, previous runnables will be cancelled if they haven't executed
     * and a new runnable will be scheduled to run after the defined delay is met
     *
     * @param runnable runnable to execute.
     */
    void bounce(Runnable runnable);

    /**
     * An internally held runnable will be cancelled.
     */
    void cancel();
}
