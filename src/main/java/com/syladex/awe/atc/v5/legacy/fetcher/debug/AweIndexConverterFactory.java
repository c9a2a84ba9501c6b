package com.syladex.awe.atc.v5.legacy.fetcher.debug;

import com.syladex.awe.atc.v5.legacy.deserializer.debug.BrandIndexApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.debug.ServerIndexApiAdapter;
import com.syladex.awe.atc.v5.legacy.fetcher.converter.ApiAdapterResponseBodyConverter;
import com.syladex.awe.atc.v5.legacy.model.debug.BrandIndex;
import com.syladex.awe.atc.v5.legacy.model.debug.ServerIndexSet;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Legacy converter for ATC API using the given ApiAdapters.
 */
public class AweIndexConverterFactory extends Converter.Factory {
    static final ServerIndexApiAdapter SERVER_INDEX_API_ADAPTER = new ServerIndexApiAdapter();
    static final BrandIndexApiAdapter BRAND_INDEX_API_ADAPTER = new BrandIndexApiAdapter();

    /**
     * Returns a converter for converting an HTTP response body to {@code type}, or null if {@code
     * type} cannot be handled by this factory. This is used to create converters for response types
     * such as {@code SimpleResponse} from a {@code Call<SimpleResponse>} declaration.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> result = null;

        // Only the classes we've got adapters for are handled.
        if (type == ServerIndexSet.class) {
            result = new ApiAdapterResponseBodyConverter<>(SERVER_INDEX_API_ADAPTER);
        } else if (type == BrandIndex.class) {
            result = new ApiAdapterResponseBodyConverter<>(BRAND_INDEX_API_ADAPTER);
        } else {
            Timber.d("unhandled type: %s", type);
        }
        return result;
    }
}
