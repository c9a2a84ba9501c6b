/*
 * Appends timestamped text lines to a named file. The file is opened in append mode on the first
 * log call, the writer stays open afterwards, and each line is flushed at once.
 */
package com.torlator.awe.log.system;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class SystemLogger {

  private String mFilename;
  private BufferedWriter mLogFileOut;

  public SystemLogger(String filename) {
    mFilename = filename;
  }

  public void log(String info) {

    try {
      if (mLogFileOut == null) {
        mLogFileOut = new BufferedWriter(new FileWriter(new File(mFilename), true));
      }

      StringBuilder output = new StringBuilder();
      Date d = new Date();
      output.append(d.toLocaleString()).append(": ").append(info).append("\n");

      mLogFileOut.write(output.toString());
      mLogFileOut.flush();
    } catch (IOException e) {
      // I/O failures reach the caller of log as unchecked exceptions.
      throw new RuntimeException(e);
    }
  }
}
