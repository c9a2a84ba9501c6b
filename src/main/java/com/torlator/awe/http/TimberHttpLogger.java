/*
 * Passes each OkHttp logging message to Timber at verbose priority; the Timber trees that are
 * planted decide where it ends up.
 */
package com.torlator.awe.http;

import android.support.annotation.NonNull;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * A Logger that delegates to Timber.
 */
public class TimberHttpLogger implements HttpLoggingInterceptor.Logger {

  @Override
  public void log(@NonNull String message) {
    Timber.v(message);
  }
}
