/*
 * Lets Retrofit turn response bodies into model types by looking up a prebuilt converter for each
 * supported return type. The constructor fills a two-key table once from an ApiAdapterFactory.
 * responseBodyConverter then splits the requested type into a row and column key and returns the
 * matching converter. Returning null lets Retrofit move on to its other converter factories.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.converter;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.autoplay.OnNextVideo;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdInfo;
import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Converts the types using the appropriate APIAdapter
 */
public class ApiAdapterConverterFactory extends Converter.Factory {
    /**
     * Row is the raw type, and column is its first type argument. A non-generic type uses this
     * factory's own class as the column, so one table serves both shapes.
     */
    private final Table<Type, Type, Converter<ResponseBody, ?>> mConverterTable;

    /**
     * Every converter is built eagerly here, so each adapter is created once and then shared by
     * all calls that return the same type.
     */
    public ApiAdapterConverterFactory(ApiAdapterFactory apiAdapterFactory) {
        mConverterTable = HashBasedTable.create();

        // Paged results of the four asset types. The list adapters produce the PagedSet wrapper.
        mConverterTable.put(PagedSet.class, Video.class, new PageSetApiAdapterResponseBodyConverter<Video>(apiAdapterFactory.videoListApiAdapter()));
        mConverterTable.put(PagedSet.class, Show.class, new PageSetApiAdapterResponseBodyConverter<Show>(apiAdapterFactory.showListApiAdapter()));
        mConverterTable.put(PagedSet.class, Movie.class, new PageSetApiAdapterResponseBodyConverter<Movie>(apiAdapterFactory.movieListApiAdapter()));
        mConverterTable.put(PagedSet.class, BaseContainer.class, new PageSetApiAdapterResponseBodyConverter<BaseContainer>(apiAdapterFactory.baseContainerListApiAdapter()));

        // Plain lists are keyed by List.class. A method returning ArrayList or Collection would
        // not match these rows.
        mConverterTable.put(List.class, MvpdInfo.class, new ListApiAdapterResponseBodyConverter<MvpdInfo>(apiAdapterFactory.mvpdApiAdapter()));
        mConverterTable.put(List.class, ScheduleItem.class, new ListApiAdapterResponseBodyConverter<ScheduleItem>(apiAdapterFactory.scheduleItemApiAdapter()));

        // Non-parameterized types are keyed with this class as the column
        mConverterTable.put(Video.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<Video>(apiAdapterFactory.videoApiAdapter()));
        mConverterTable.put(Show.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<Show>(apiAdapterFactory.showApiAdapter()));
        mConverterTable.put(Movie.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<Movie>(apiAdapterFactory.movieApiAdapter()));
        mConverterTable.put(FeedConfig.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<FeedConfig>(apiAdapterFactory.feedConfigApiAdapter()));
        mConverterTable.put(GridTape.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<GridTape>(apiAdapterFactory.gridTapeApiAdapter()));
        mConverterTable.put(BosResponse.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<BosResponse>(apiAdapterFactory.bosApiAdapter()));
        mConverterTable.put(OnNextVideo.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<OnNextVideo>(apiAdapterFactory.onNextVideoApiAdapter()));
        mConverterTable.put(BaseContainer.class, ApiAdapterConverterFactory.class, new ApiAdapterResponseBodyConverter<BaseContainer>(apiAdapterFactory.baseContainerApiAdapter()));
    }

    /**
     * The annotations and the Retrofit instance are ignored, so only the declared return type
     * picks the converter.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter converter;

        // Example: PagedSet<Video> gives rawType PagedSet.class and valueType Video.class, which
        // finds the row added above. Only the first type argument is read, and a wildcard argument
        // such as ? extends Video is a WildcardType that matches no column.
        if(type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Type valueType = parameterizedType.getActualTypeArguments()[0];

            converter = mConverterTable.get(rawType, valueType);
        } else {
            // Example: Show gives the key (Show.class, ApiAdapterConverterFactory.class).
            converter = mConverterTable.get(type, ApiAdapterConverterFactory.class);
        }

        // A miss is only logged. Pairs with no entry, such as List<Video>, return null and are
        // left to any later factory.
        if (converter == null) {
            Timber.d("unhandled type: %s", type.toString());
        }

        return converter;
    }
}
