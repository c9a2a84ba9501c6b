package com.syladex.awe.atc.v5.fetcher;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.error.ErrorResponse;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Pulls a parsed ErrorResponse out of a failed Retrofit call, if the failure carries one.
 */
public class RetrofitErrorResponseReader {
    @NonNull
    private final Gson gson;

    public static RetrofitErrorResponseReader create(@NonNull Gson gson) {
        return new RetrofitErrorResponseReader(gson);
    }

    private RetrofitErrorResponseReader(@NonNull Gson gson) {
        this.gson = Preconditions.checkNotNull(gson);
    }

    /**
     * Returns null for any exception other than HttpException, for a missing error body, or when
     * reading the body throws IOException or its text is not JSON. An OkHttp body can be read only once, so a second read
     * of the same exception won't parse.
     */
    @Nullable
    public ErrorResponse read(@NonNull Exception e) {
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            if (body != null) {
                try {
                    return gson.fromJson(body.string(), ErrorResponse.class);
                } catch (IOException | JsonParseException ignore) {
                }
            }
        }
        return null;
    }
}
