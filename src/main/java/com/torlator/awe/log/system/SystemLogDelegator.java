package com.torlator.awe.log.system;

import com.torlator.awe.log.Level;
import com.torlator.awe.log.LogDelegator;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes each log call as one text line through the given SystemLogger, prefixed with a one-letter
 * level and the tag, and followed on the next lines by the stack trace of any throwable.
 */
public class SystemLogDelegator implements LogDelegator {
  private SystemLogger mSystemLogger;

  public SystemLogDelegator(SystemLogger systemLogger) {
    mSystemLogger = systemLogger;
  }

  @Override
  public void log(Level level, String tag, Throwable error, Object... arguments) {
    String start = null;
    switch (level) {
      case VERBOSE:
        start = "V";
        break;
      case DEBUG:
        start = "D";
        break;
      case INFO:
        start = "I";
        break;
      case WARN:
        start = "W";
        break;
      case ERROR:
        start = "E";
        break;
      case ASSERT:
        start = "A";
        break;
      // Any level not listed above is written with "U".
      default:
        start = "U";
        break;
    }

    StringBuilder sb = new StringBuilder(start);
    sb.append("/").append(tag).append(" ");
    // Arguments are joined with no separator. For example, DEBUG with tag "Net" and arguments
    // ("a", 1) gives "D/Net a1".
    for (Object obj : arguments) {
      sb.append(obj);
    }
    if (error != null) {
      StringWriter sw = new StringWriter();
      error.printStackTrace(new PrintWriter(sw, true));
      sb.append("\n").append(sw.toString());
    }
    mSystemLogger.log(sb.toString());
  }
}
