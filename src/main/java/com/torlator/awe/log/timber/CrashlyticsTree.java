/*
 * Forwards to Crashlytics the messages that AbstractTree has already filtered by minimal priority
 * and prefixed with the thread name, mapping each priority to the matching Log level.
 */
package com.torlator.awe.log.timber;

import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsTree extends AbstractTree {
  public CrashlyticsTree(@Priority int minimal) {
    super(minimal);
  }

  @Override
  protected void doLog(@Priority int priority, String tag, String message, @Nullable Throwable t) {
    switch (priority) {
      case PRIORITY_VERBOSE:
        Crashlytics.log(Log.VERBOSE, tag, message);
        break;
      case PRIORITY_DEBUG:
        Crashlytics.log(Log.DEBUG, tag, message);
        break;
      case PRIORITY_INFO:
        Crashlytics.log(Log.INFO, tag, message);
        break;
      case PRIORITY_WARN:
        Crashlytics.log(Log.WARN, tag, message);
        break;
      case PRIORITY_ERROR:
        Crashlytics.log(Log.ERROR, tag, message);
        break;
      case PRIORITY_ASSERT:
        Crashlytics.log(Log.ASSERT, tag, message);
        break;
    }

    // Throwables are reported separately only at WARN, ERROR or ASSERT, and at lower priorities
    // they are dropped. A priority outside VERBOSE to ASSERT sends nothing at all.
    if (t != null) {
      switch (priority) {
        case PRIORITY_WARN:
        case PRIORITY_ERROR:
        case PRIORITY_ASSERT:
          Crashlytics.logException(t);
      }
    }
  }
}
