/*
 * Turns each log call into a Crashlytics log line. The arguments are joined into one message
 * prefixed with the current thread's name, and the line is written at the matching
 * android.util.Log priority. For WARN, ERROR and ASSERT, any throwable is also sent as a non-fatal
 * exception.
 */
package com.torlator.awe.log;

import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Joiner;

/**
 * A log delegator that redirects logs to Crashlytics.
 */
public class CrashlyticsLogDelegator implements LogDelegator {

    @Override
    public void log(Level level, String tag, Throwable throwable, Object... args) {
        final String message = composeMessage(args);
        // Each listed Level maps to the Log constant of the same name; any other value is not
        // logged.
        switch (level) {
            case VERBOSE:
                Crashlytics.log(Log.VERBOSE, tag, message);
                break;
            case DEBUG:
                Crashlytics.log(Log.DEBUG, tag, message);
                break;
            case INFO:
                Crashlytics.log(Log.INFO, tag, message);
                break;
            case WARN:
                Crashlytics.log(Log.WARN, tag, message);
                break;
            case ERROR:
                Crashlytics.log(Log.ERROR, tag, message);
                break;
            case ASSERT:
                Crashlytics.log(Log.ASSERT, tag, message);
                break;
            default:
                break;
        }

        // A throwable given with VERBOSE, DEBUG or INFO is dropped, and only the message is
        // recorded.
        if (throwable != null) {
            switch (level) {
                case WARN:
                case ERROR:
                case ASSERT:
                    Crashlytics.logException(throwable);
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    protected String composeMessage(Object... args) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("{");
        // Example: on thread main with args ("id=", 5, null) this yields {main} id=5<null>, since
        // the joiner uses no separator.
        stringBuilder.append(Thread.currentThread()
                .getName());
        stringBuilder.append("} ");

        if (args != null) {
            Joiner.on("")
                    .useForNull("<null>")
                    .appendTo(stringBuilder, args);
        }

        return stringBuilder.toString();
    }
}
