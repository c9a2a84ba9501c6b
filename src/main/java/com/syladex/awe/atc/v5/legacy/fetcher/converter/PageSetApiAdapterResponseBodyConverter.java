/*
 * Turns a Retrofit response body into a PagedSet by reading the whole body as one string and
 * passing it to the given paged-set adapter. When parsing throws JSONException, the error is
 * logged as a warning and rethrown wrapped in AtcJsonException.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.converter;

import com.syladex.awe.atc.v5.legacy.deserializer.PagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.PagedSet;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Converter;

import timber.log.Timber;

/**
 * Legacy converter for ATC API using the given ApiAdapters.
 */
public class PageSetApiAdapterResponseBodyConverter<T> implements Converter<ResponseBody, PagedSet<T>> {
    private final PagedSetApiAdapter<T> mApiAdapter;

    public PageSetApiAdapterResponseBodyConverter(PagedSetApiAdapter<T> apiAdapter) {
        mApiAdapter = apiAdapter;
    }

    @Override
    public PagedSet<T> convert(ResponseBody value) throws IOException {
        try {
            // value.string() reads the entire body into memory before parsing, and an IOException
            // from reading is not caught here, so it passes straight out of convert.
            return mApiAdapter.fromString(value.string());
        } catch (JSONException e) {
            Timber.w(e, e.getMessage());
            // JSONException is a checked exception not declared by convert, so it is wrapped here,
            // with the original kept as the cause.
            throw new AtcJsonException(e);
        }
    }
}
