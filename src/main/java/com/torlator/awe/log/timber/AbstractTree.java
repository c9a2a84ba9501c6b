package com.torlator.awe.log.timber;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

/**
 * {@link Timber.DebugTree} that filters by a minimal priority and prefixes each message with the
 * current thread name.
 */
public abstract class AbstractTree extends Timber.DebugTree {
  /** Log priority for {@link android.util.Log#VERBOSE}. */
  public static final int PRIORITY_VERBOSE = 2;
  /** Log priority for {@link android.util.Log#DEBUG}. */
  public static final int PRIORITY_DEBUG = 3;
  /** Log priority for {@link android.util.Log#INFO}. */
  public static final int PRIORITY_INFO = 4;
  /** Log priority for {@link android.util.Log#WARN}. */
  public static final int PRIORITY_WARN = 5;
  /** Log priority for {@link android.util.Log#ERROR}. */
  public static final int PRIORITY_ERROR = 6;
  /** Log priority for {@link android.util.Log#ASSERT}. */
  public static final int PRIORITY_ASSERT = 7;

  /**
   * Source retention means only lint checks these values. The constructor accepts any int at
   * runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({PRIORITY_VERBOSE, PRIORITY_DEBUG, PRIORITY_INFO, PRIORITY_WARN, PRIORITY_ERROR, PRIORITY_ASSERT})
  public @interface Priority {
  }

  private final int minimal;

  public AbstractTree(@Priority int minimal) {
    this.minimal = minimal;
  }

  @Override
  protected final boolean isLoggable(String tag, int priority) {
    // A priority at or above the minimum passes. For example, a minimum of 4 (INFO) drops 2 and 3
    // and keeps 4 through 7.
    return priority >= minimal;
  }

  @Override
  protected final void log(int priority, String tag, String message, Throwable t) {
    // This prefixes the calling thread's name. For example, "Loaded" logged on the main thread
    // becomes "{main} Loaded".
    doLog(priority, tag, String.format("{%s} %s", Thread.currentThread().getName(), message), t);
  }

  /**
   * The message has already been filtered by priority and prefixed with the thread name.
   */
  protected abstract void doLog(int priority, String tag, String message, @Nullable Throwable t);
}
