package com.torlator.awe.config;

import android.support.annotation.Nullable;

import okhttp3.Response;

/**
 * Thrown when the config or bos request answers with a non-success status or without a body. The
 * message names the status and the URL.
 */
public class ConfigHttpException extends Exception {

    public ConfigHttpException(@Nullable Response response) {
        super(response == null ? "no response" : "HTTP " + response.code() + " " + response.message() + " for " + response.request().url());
    }
}
