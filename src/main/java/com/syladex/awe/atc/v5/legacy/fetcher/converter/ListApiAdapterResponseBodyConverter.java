/*
 * Retrofit converter that parses a response body into a list of model objects by wrapping the
 * given element adapter in a ListApiAdapter.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.converter;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.ListApiAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

import timber.log.Timber;

public class ListApiAdapterResponseBodyConverter<T> implements Converter<ResponseBody, List<T>> {
    private final ListApiAdapter<T> mListApiAdapter;

    public ListApiAdapterResponseBodyConverter(ApiAdapter<JSONObject, T> apiAdapter) {
        // The list adapter is built once here and reused for every response this converter
        // handles.
        mListApiAdapter = new ListApiAdapter<>(apiAdapter);
    }

    @Override
    public List<T> convert(ResponseBody responseBody) throws IOException {
        // Errors are handled as in the single-object converter: a JSONException is logged and
        // rethrown as AtcJsonException.
        try {
            return mListApiAdapter.fromString(responseBody.string());
        } catch (JSONException exception) {
            Timber.w(exception, exception.getMessage());
            throw new AtcJsonException(exception);
        }
    }
}
