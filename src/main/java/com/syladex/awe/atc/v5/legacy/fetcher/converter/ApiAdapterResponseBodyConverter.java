/*
 * Converts a Retrofit response body into one model object by reading the whole body as text and
 * parsing it with the given adapter.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.converter;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

import timber.log.Timber;

public class ApiAdapterResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final ApiAdapter<?, T> mApiAdapter;

    public ApiAdapterResponseBodyConverter(ApiAdapter<JSONObject, T> apiAdapter) {
        mApiAdapter = apiAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // A JSON error is logged as a warning through Timber and rethrown unchecked. An
        // IOException while reading the body propagates unchanged.
        try {
            return mApiAdapter.fromString(responseBody.string());
        } catch (JSONException exception) {
            Timber.w(exception, exception.getMessage());
            throw new AtcJsonException(exception);
        }
    }
}
