package com.torlator.awe.log;

import com.torlator.awe.log.android.AndroidLogDelegator;

/**
 * A logger that passes log statements to a {@link LogDelegator}.
 */
@Deprecated
public class Logger {

    /* Global logger settings */
    private static boolean sGloballyEnabled = true;
    /**
     * New loggers start at WARN, so verbose, debug and info output is dropped unless a level is
     * set.
     */
    private static Level sDefaultLogLevel = Level.WARN;
    private static LogDelegator sDefaultLogDelegator = new AndroidLogDelegator();

    /* Logger instance settings */
    private boolean mEnabled = true;
    private Level mLogLevel;
    private LogDelegator mLogDelegator;
    private String mTag;

    /**
     * Can be used to globally turn the logging on or off
     */
    public static void setGlobalEnabled(boolean enable) {
        // Checked on every log call, so this reaches existing loggers at once, unlike the default
        // level and delegator.
        sGloballyEnabled = enable;
    }

    /**
     * Checks whether logging is enabled globally.
     * @return global enable state
     */
    public static boolean isGloballyEnabled() {
        return sGloballyEnabled;
    }

    /**
     * Can be used to set the default log level for new loggers
     */
    public static void setDefaultLogLevel(Level logLevel) {
        // A null default would silently mute every logger created afterwards, since canLog needs a
        // level.
        if (logLevel == null) {
            throw new IllegalArgumentException("Level cannot be null!");
        }

        sDefaultLogLevel = logLevel;
    }

    /**
     * @return the default log level used for new loggers
     */
    public static Level getsDefaultLogLevel() {
        return sDefaultLogLevel;
    }

    /**
     * Can be used to set the default log delegator for new loggers
     */
    public static void setDefaultLogDelegator(LogDelegator logDelegator) {
        // A null default would silently mute every logger created afterwards, since canLog needs a
        // delegator.
        if (logDelegator == null) {
            throw new IllegalArgumentException("LogDelegator cannot be null!");
        }
        sDefaultLogDelegator = logDelegator;
    }

    /**
     * @return the default log delegator used for new loggers
     */
    public static LogDelegator getsDefaultLogDelegator() {
        return sDefaultLogDelegator;
    }

    /** Constructors - Can take a Class or a String as a TAG */

    /**
     * Creates a default {@link Logger} with the given tag
     * @param tag is the tag for the logs
     */
    public Logger(String tag) {
        mTag = tag;
        // Copies the current defaults, so later changes to them never reach this logger.
        mLogDelegator = sDefaultLogDelegator;
        mLogLevel = sDefaultLogLevel;
    }

    /**
     * Creates a default {@link Logger} with a {@link Class}'s simple name as the tag.
     * @param clazz is the {@link Class} to use as the tag
     */
    public Logger(Class<?> clazz) {
        // A null class throws NullPointerException.
        this(clazz.getSimpleName());
    }

    /**
     * @param enable to turn on this logger. This is just for a single instance of Logger.
     *               To turn off logging globally set {@link Logger#setGlobalEnabled(boolean enable)}
     *               to false.
     * @return this logger for method chaining
     */
    public Logger setEnabled(boolean enable) {
        mEnabled = enable;
        return this;
    }

    /**
     * @param logLevel is the {@link Level} to set
     * @return this logger for method chaining
     */
    public Logger setLogLevel(Level logLevel) {
        // Null is accepted here and mutes this logger, because canLog requires a level.
        mLogLevel = logLevel;
        return this;
    }

    /**
     * @param logDelegator is the {@link LogDelegator} to set
     * @return this logger for method chaining
     */
    public Logger setLogDelegator(LogDelegator logDelegator) {
        // Null is accepted here and mutes this logger, because canLog requires a delegator.
        mLogDelegator = logDelegator;
        return this;
    }

    /**
     * Checks if the {@link Logger} can log
     * @return boolean indicating if this instance can log
     */
    protected boolean canLog() {
        // If any of these conditions fails, logging is skipped without an error.
        return mLogDelegator != null && sGloballyEnabled && mEnabled && mLogLevel != null;
    }

    /**
     * Checks if the logger can log at a specified {@link Level}
     * @param otherLevel is the level of the message to try to log
     * @return boolean indicating if the level allows this log statement to be logged
     */
    protected boolean canLog(Level otherLevel) {
        // A message passes when its level value is not below this logger's. A null level only
        // throws when the logger could otherwise log, because the && short-circuits.
        return canLog() && otherLevel.getValue() >= mLogLevel.getValue();
    }

    /** Verbose Logging */
    public void v(Object... messages) {
        log(Level.VERBOSE, messages);
    }

    /** Debug Logging */
    public void d(Object... messages) {
        log(Level.DEBUG, messages);
    }

    /** Info Logging */
    public void i(Object... messages) {
        log(Level.INFO, messages);
    }

    /** Warning Logging */
    public void w(Object... messages) {
        log(Level.WARN, messages);
    }

    /** Error Logging */
    public void e(Object... messages) {
        log(Level.ERROR, messages);
    }

    /** WTF Logging. Used for critical issues. */
    public void wtf(Object... messages) {
        log(Level.ASSERT, messages);
    }


    /** Verbose Logging with Exception */
    public void vThrowable(Throwable throwable, Object... messages) {
        logThrowable(Level.VERBOSE, throwable, messages);
    }

    /** Debug Logging with Exception */
    public void dThrowable(Throwable throwable, Object... messages) {
        logThrowable(Level.DEBUG, throwable, messages);
    }

    /** Info Logging with Exception */
    public void iThrowable(Throwable throwable, Object... messages) {
        logThrowable(Level.INFO, throwable, messages);
    }

    /** Warning Logging with Exception */
    public void wThrowable(Throwable throwable, Object... messages) {
        logThrowable(Level.WARN, throwable, messages);
    }

    /** Error Logging with Exception */
    public void eThrowable(Throwable throwable, Object... messages) {
        logThrowable(Level.ERROR, throwable, messages);
    }

    /** WTF Logging with Exception. Used for critical issues. */
    public void wtfThrowable(Throwable throwable, Object... messages) {
        logThrowable(Level.ASSERT, throwable, messages);
    }


    /** Verbose Logging with Format String */
    public void vFormat(String format, Object... args) {
        logFormat(Level.VERBOSE, format, args);
    }

    /** Debug Logging with Format String */
    public void dFormat(String format, Object... args) {
        logFormat(Level.DEBUG, format, args);
    }

    /** Info Logging with Format String */
    public void iFormat(String format, Object... args) {
        logFormat(Level.INFO, format, args);
    }

    /** Warning Logging with Format String */
    public void wFormat(String format, Object... args) {
        logFormat(Level.WARN, format, args);
    }

    /** Error Logging with Format String */
    public void eFormat(String format, Object... args) {
        logFormat(Level.ERROR, format, args);
    }

    /** WTF Logging with Format String. Used for critical issues. */
    public void wftFormat(String format, Object... args) {
        logFormat(Level.ASSERT, format, args);
    }


    /** Core logging methods. All the log methods above will call these methods. */
    public void log(Level level, Object... messages) {
        // A null throwable tells delegators to log only the message.
        logThrowable(level, null, messages);
    }

    public void logThrowable(Level level, Throwable throwable, Object... messages) {
        if (canLog(level)) {
            // Messages are passed unjoined, and the delegator builds the text.
            mLogDelegator.log(level, mTag, throwable, messages);
        }
    }

    public void logFormat(Level level, String format, Object... args) {
        // Formatting happens only after the level check, so suppressed messages are never
        // formatted. A bad format or null format string throws to the caller.
        if (canLog(level)) {
            mLogDelegator
                    .log(level, mTag, null, String.format(format, args));
        }
    }
}
