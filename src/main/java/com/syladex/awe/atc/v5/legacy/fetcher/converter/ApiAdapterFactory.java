/*
 * Abstract supplier of the deserializing adapters that back each model type.
 * ApiAdapterConverterFactory calls each of these fourteen methods once in its constructor and
 * wraps the result in a ResponseBody converter. The single-item methods back non-generic return
 * types, and the list-style ones back PagedSet or List return types.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.converter;

import com.syladex.awe.atc.v5.legacy.deserializer.asset.BaseContainerApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.BaseContainerListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.MovieApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.MovieListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ShowApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ShowListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.autoplay.OnNextVideoApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.mvpd.MvpdApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.schedule.ScheduleItemApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.GridTapeApiAdapter;

public interface ApiAdapterFactory {
    BaseContainerApiAdapter baseContainerApiAdapter();

    /**
     * Backs the PagedSet<BaseContainer> converter. baseContainerApiAdapter backs a plain
     * BaseContainer.
     */
    BaseContainerListApiAdapter baseContainerListApiAdapter();

    BosApiAdapter bosApiAdapter();

    FeedConfigApiAdapter feedConfigApiAdapter();

    GridTapeApiAdapter gridTapeApiAdapter();

    MovieApiAdapter movieApiAdapter();

    /**
     * Each of the movie, show and video list adapters backs the PagedSet converter for its asset
     * type.
     */
    MovieListApiAdapter movieListApiAdapter();

    /**
     * Backs List<MvpdInfo>, which is wrapped in a List converter rather than a PagedSet converter.
     */
    MvpdApiAdapter mvpdApiAdapter();

    OnNextVideoApiAdapter onNextVideoApiAdapter();

    /**
     * Backs List<ScheduleItem>, which is also wrapped in a List converter.
     */
    ScheduleItemApiAdapter scheduleItemApiAdapter();

    ShowApiAdapter showApiAdapter();

    ShowListApiAdapter showListApiAdapter();

    VideoApiAdapter videoApiAdapter();

    VideoListApiAdapter videoListApiAdapter();
}
