package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset;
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

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AtcRetrofitServiceV5 {

    /**
     * Gets multiple Asset models which are PagedSet<BaseAsset>.
     * This includes both legacy Video mapped to Galleries and also additional types like Movie, Show, and Season.
     */
    @Deprecated
    @GET("5/{brand}/asset/{deviceClass}") Single<PagedSet<BaseAsset>> assets(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Query("offset") Integer offset
            , @Query("limit") Integer limit
            , @Query("filterBy") String filterBy
            , @Query("sortBy") String sortBy
            , @Query("order") String order
            , @Query("requiresAuth") Boolean requiresAuth
    );

    /**
     * Gets the legacy Video asset.  These types of Assets are the same as Containers and will be mapped to correct content.
     */
    @Deprecated
    @GET("5/{brand}/asset/{deviceClass}/{assetId}") Single<BaseAsset> asset(
            @Path("brand") String brand
            , @Path("deviceClass") String deviceClass
            , @Path("assetId") String assetId
    );

    /**
     * Gets multiple Video assets which are PagedSet<Video>.
     */
    @GET("5/{brand}/asset/{deviceClass}?filterBy=video") Single<PagedSet<Video>> videos(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Query("offset") Integer offset
            , @Query("limit") Integer limit
            , @Query("sortBy") String sortBy
            , @Query("order") String order
            , @Query("requiresAuth") Boolean requiresAuth
    );

    /**
     * Get the single asset and return as Video type
     */
    @GET("5/{brand}/asset/{deviceClass}/{assetId}") Single<Video> video(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Path("assetId") @NonNull String assetId
    );

    /**
     * Gets the bucket category containing a tape, such as series name
     */
    @GET("5/{brand}/asset/{deviceClass}/{assetId}") Single<BaseContainer> baseContainer(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Path("assetId") @NonNull String assetId
    );

    /**
     * Gets the video inside a bucket based on seasons
     */
    @GET("5/{brand}/containers/{deviceClass}/{containerId}") Single<PagedSet<Video>> container(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Path("containerId") @NonNull String containerId
            , @Query("offset") Integer offset
            , @Query("limit") Integer limit
            , @Query("filterBy") String filterBy
            , @Query("sortBy") String sortBy
            , @Query("order") String order
            , @Query("seasonNumber") String seasonNumber
            , @Query("requiresAuth") Boolean requiresAuth
    );

    /**
     * Gets the bucket category containing a tape, such as series name
     * @param filterBy Show or Movie
     */
    @GET("5/{brand}/containers/{deviceClass}") Single<PagedSet<BaseContainer>> containers(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Query("filterBy") String filterBy
            , @Query("offset") Integer offset
            , @Query("limit") Integer limit
            , @Query("sortBy") String sortBy
            , @Query("order") String order
            , @Query("facets") String facets
            , @Query("excludeEmptySeasons") Boolean excludeEmptySeasons
    );

    /**
     * Retrieves the asset as a particular asset type
     */
    @GET("5/{brand}/asset/{deviceClass}/{assetId}") Single<Show> show(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Path("assetId") @NonNull String assetId
    );

    /**
     * Gets multiple Show assets which are PagedSet<Show>.
     */
    @GET("5/{brand}/containers/{deviceClass}?filterBy=show") Single<PagedSet<Show>> shows(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Query("offset") Integer offset
            , @Query("limit") Integer limit
            , @Query("sortBy") String sortBy
            , @Query("order") String order
            , @Query("facets") String facets
            , @Query("excludeEmptySeasons") Boolean excludeEmptySeasons
    );
    /**
     * Retrieves the asset as a particular asset type
     */
    @GET("5/{brand}/asset/{deviceClass}/{assetId}") Single<Movie> movie(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Path("assetId") @NonNull String assetId
    );

    /**
     * Gets multiple Movie assets which are PagedSet<Movie>.
     */
    @GET("5/{brand}/containers/{deviceClass}?filterBy=movie") Single<PagedSet<Movie>> movies(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Query("offset") Integer offset
            , @Query("limit") Integer limit
            , @Query("sortBy") String sortBy
            , @Query("order") String order
            , @Query("facets") String facets
            , @Query("excludeEmptySeasons") Boolean excludeEmptySeasons
    );


    /////////////////////////////////// SEARCH ////////////////////////////////////////
    /**
     * Fetch the search results for a particular screenId
     */
    @GET("5/{brand}/search/{deviceClass}") Single<PagedSet<Video>> search(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Query("searchString") String searchTerm
            , @Query("offset") Integer offset
            , @Query("limit") Integer limit
            , @Query("facets") String facets
            , @Query("bucket") String bucket
    );

    ///////////////////////////////// END SEARCH ///////////////////////////////////////

    /////////////////////////////////// SETTINGS ////////////////////////////////////////
    /**
     * Gets the settings information for the account associated with the passed
     * in global brand key
     * @param brand brand abbreviation
     */
    @GET("5/{brand}/config") Single<FeedConfig> config(@Path("brand") String brand);

    ///////////////////////////////// END SETTINGS ///////////////////////////////////////

    /**
     * Gets all the link groups in the bottom tab nav
     *
     * @param brand brand abbreviation
     */
    @GET("5/{brand}/tape/{deviceClass}") Single<GridTape> tape(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
    );

    /**
     * Gets all the link groups in the bottom tab nav
     *
     * @param brand brand abbreviation
     * @param orientation orientation to fetch the tape for
     */
    @GET("5/{brand}/tape/{deviceClass}/{orientation}") Single<GridTape> tape(
            @Path("brand") @NonNull String brand
            , @Path("deviceClass") @NonNull String deviceClass
            , @Path("orientation") @NonNull String orientation
    );

    /**
     * Fetches a list of channel schedule items for a brand
     *
     * @param brand brand abbreviation
     * @param startTime seconds from epoch
     * @param endTime seconds from epoch
     * @param timezone timezone name (ex. Pacific)
     */
    @GET("5/{brand}/schedule") Single<List<ScheduleItem>> schedule(
            @Path("brand") @NonNull String brand
            , @Query("startTime") Integer startTime
            , @Query("endTime") Integer endTime
            , @Query("timezone") String timezone
    );

    /**
     * Fetch the first page of results for a V5 Autoplay query
     *
     * @param brand service brand
     * @param assetId the asset to query upon
     */
    @GET("5/{brand}/autoplay/{assetId}/{deviceClass}") Single<OnNextVideo> autoplay(
            @Path("brand") @NonNull String brand
            , @Path("assetId") @NonNull String assetId
            , @Path("deviceClass") @NonNull String deviceClass
    );

   /**
    * Fetches a list of top level channel providers
    *
    * @param brand brand abbreviation
    */
    @GET("5/{brand}/mvpd") Single<List<MvpdInfo>> mvpd(@Path("brand") String brand);

    /**
     * Gets  BOS Content
     *
     * @param brand brand abbreviation
     */
    @GET("5/{brand}/bos/{deviceClass}") Single<BosResponse> bos(
            @Path("brand") @NonNull String brand, @Path("deviceClass") @NonNull String deviceClass
    );
}
