/*
 * Writes each log call to Android's Log. The arguments are concatenated with no separator and sent
 * through the Log method matching the level. When a throwable is given, the overload that also
 * prints it is used.
 */
package com.torlator.awe.log.android;

import android.util.Log;

import com.torlator.awe.log.Level;
import com.torlator.awe.log.LogDelegator;

/**
 * A log delegator that redirects logs to Android Log.
 */
public class AndroidLogDelegator implements LogDelegator {

    @Override
    public void log(Level level, String tag, Throwable throwable, Object... args) {
        StringBuilder messageBuilder = new StringBuilder();
        // Each argument goes through StringBuilder.append(Object), so a null element becomes the
        // text null; for example, args ("count=", 3) gives count=3. A null args array throws
        // NullPointerException here.
        for (Object arg : args) {
            messageBuilder.append(arg);
        }

        if (throwable != null) {
            // VERBOSE and any unlisted level both fall through to Log.v in the default branch,
            // which needs no break because it ends the switch.
            switch (level) {
                case DEBUG:
                    Log.d(tag, messageBuilder.toString(), throwable);
                    break;
                case INFO:
                    Log.i(tag, messageBuilder.toString(), throwable);
                    break;
                case WARN:
                    Log.w(tag, messageBuilder.toString(), throwable);
                    break;
                case ERROR:
                    Log.e(tag, messageBuilder.toString(), throwable);
                    break;
                case ASSERT:
                    Log.wtf(tag, messageBuilder.toString(), throwable);
                    break;
                case VERBOSE:
                default:
                    Log.v(tag, messageBuilder.toString(), throwable);
            }
        } else {
            // Same level mapping as above, without a stack trace.
            switch (level) {
                case DEBUG:
                    Log.d(tag, messageBuilder.toString());
                    break;
                case INFO:
                    Log.i(tag, messageBuilder.toString());
                    break;
                case WARN:
                    Log.w(tag, messageBuilder.toString());
                    break;
                case ERROR:
                    Log.e(tag, messageBuilder.toString());
                    break;
                case ASSERT:
                    Log.wtf(tag, messageBuilder.toString());
                    break;
                case VERBOSE:
                default:
                    Log.v(tag, messageBuilder.toString());
            }
        }
    }
}
