package com.torlator.awe.log;

/**
 * Receives log statements from a {@link Logger} and writes them somewhere.
 */
public interface LogDelegator {

    /**
     * Writes one entry. The throwable may be null, and args are concatenated into the message.
     */
    void log (Level level, String tag, Throwable throwable, Object... args);
}
