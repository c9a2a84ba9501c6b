package com.torlator.awe.video.events.handler;

import android.util.SparseArray;

import com.torlator.awe.video.events.Event;

/**
 * A basic class that holds an ordered list of handlers. Handlers will be called through a chain
 * until one of the handlers indicates that the event was consumed and the event shouldn't travel
 * through the chain any longer.
 * <p/>
 * A basic example:
 * <ol>
 * <li>Event comes through chain.</li>
 * <li>Handler 1 receives the event and doesn't consume it.</li>
 * <li>Handler 2 receives the event and does consume it.</li>
 * <li>Handler 3 no longer gets the event because Handler 2 consumed the event.</li>
 * </ol>
 * <p/>
 * The default behavior is that when handlers are added via {@link #registerHandler} they are added
 * at the end of the event chain. You can also register handlers at a particular location.
 */
public class HandlerChain {

    /**
     * Keys are chain positions. SparseArray keeps keys in ascending order, so index order is also
     * call order.
     */
    private SparseArray<EventHandler> mHandlers = new SparseArray<>();

    /**
     * Find the position of the current handler. This position can be used to do operations on the
     * chain. For example {@link #registerHandler(int, EventHandler)} takes a position. So to insert
     * a handler after the current handler you could do:
     * <p/>
     * <pre><code>
     * {@code
     * eventChain.registerHandler(
     *        eventChain.getPositionOfHandler(mCurrentEventHandler) + 1, // Will be next in chain
     *        newHandler
     * );
     * }
     * </code></pre>
     *
     * @param handler         The handler to find the position of.
     * @return The position of the handler. Used to do operations on the chain such as
     * {@link #registerHandler(int, EventHandler)}. Returns -1 if the handler could not be found.
     */
    public int getPositionOfHandler(EventHandler handler) {
        // SparseArray compares values with == and scans from the lowest key, so a handler
        // registered at several keys reports its lowest one.
        int index = mHandlers.indexOfValue(handler);
        // Returns the key rather than the internal index, so the result can go straight to
        // registerHandler. A handler stored at key -1 looks the same as one that is not found.
        return index < 0 ? -1 : mHandlers.keyAt(index);
    }

    /**
     * Find the position of a type of handler. This position can be used to do operations on the
     * chain. For example {@link #registerHandler(int, EventHandler)} takes a position. So to insert
     * a handler after controls:
     * <p/>
     * <pre><code>
     * {@code
     *
     * // If handler hierarchy is: ChaptersEventHandler extends ControlsEventHandler
     *
     * eventChain.registerHandler(controlsHandlerPosition + 1, chaptersEventHandler); // Does nothing
     * eventChain.registerHandler(chaptersEventHandlerPosition + 1 // Works
     * }
     * </code></pre>
     *
     * @param handlerClass    The class of the handler to find the position of. The position
     *                        of the first handler for which
     *                        {@link Class#isInstance(Object) handlerClass.isInstance(handler)}
     *                        returns true will be returned.
     * @return The position of the handler. Used to do operations on the chain such as
     * {@link #registerHandler(int, EventHandler)}. Returns -1 if the handler could not be found.
     * @throws IllegalArgumentException if the handlerClass is EventHandler, thereby matching any
     * handler -- this is not a valid use case that results in expected behavior.
     */
    public int getPositionOfHandler(Class<? extends EventHandler> handlerClass) {
        // A null class is treated as not found rather than as an error.
        if (handlerClass == null) {
            return -1;
        } else if (handlerClass == EventHandler.class) {
            throw new IllegalArgumentException("This argument will match any handler registered. "
                    + "Seems like logic failure.");
        }
        // Scans in ascending key order, so the lowest-keyed handler that is an instance of the
        // class wins, subclasses included.
        for (int i = 0; i < mHandlers.size(); i++) {
            if (handlerClass.isInstance(mHandlers.valueAt(i))) {
                return mHandlers.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * Registers a handler at the given key in the chain. If there is already a handler at that key
     * it will be overwritten. Keys do not need to be linear in any way.
     * <p/>
     * The key is essentially the order of the handler in the chain. So in this hypothetical situation...
     * <p/>
     * <pre><code>
     * {@code
     * eventChain.registerHandler(1, handlerA);
     * eventChain.registerHandler(1111, handlerB);
     * eventChain.registerHandler(1000, handlerC);
     * }
     * </code></pre>
     * <p/>
     * ...if an event is told to travel through the chain the handlers would be called in the following
     * order: {@code 1, 1000, 1111}
     */
    public void registerHandler(int key, EventHandler handler) {
        // Replaces any handler already at this key, and the old handler leaves the chain.
        mHandlers.put(key, handler);
    }

    /**
     * Registers a handler at the end of the event chain.
     */
    public void registerHandler(EventHandler handler) {

        // Uses one past the highest key, or 0 for an empty chain. Example: keys 1, 1000 and 1111
        // give 1112. If the highest key is Integer.MAX_VALUE, the +1 wraps to Integer.MIN_VALUE
        // and the handler lands first.
        int index = (mHandlers.size() == 0 ? 0 : mHandlers.keyAt(mHandlers.size() - 1) + 1);

        mHandlers.put(index, handler);
    }

    /**
     * An event received.
     *
     * @param event The event to handle.
     * @return {@code false} if the event was consumed and the event shouldn't travel through the
     * chain any longer. {@code true} if the event should continue to any other registered
     * event handlers.
     */
    public boolean handleEvent(Event event) {
        // Run through all handlers until one consumes the event.
        for (int i = 0; i < mHandlers.size(); i++) {

            EventHandler handler = mHandlers.valueAt(i);

            // Null values (from registerHandler(key, null)) are skipped and never count as
            // consuming the event.
            if (handler != null) {
                // Event consumed
                if (!handler.handleEvent(event)) {
                    // Handlers with higher keys never see the event.
                    return false;
                }
            }
        }

        // Also returned for an empty chain.
        return true;
    }
}
