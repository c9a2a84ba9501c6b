package com.torlator.awe.log;

import android.util.Log;

/**
 * Log levels from least to most severe; each value is the android.util.Log priority of the same
 * name, so a logger logs a message when the message's value is at least its own.
 */
public enum Level {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT);

    private final int mValue;

    Level(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
