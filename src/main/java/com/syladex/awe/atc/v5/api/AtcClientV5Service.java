package com.syladex.awe.atc.v5.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.model.asset.Container;
import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.auth.CheckAuthenticationResponse;
import com.syladex.awe.atc.v5.model.auth.CheckAuthorizationResponse;
import com.syladex.awe.atc.v5.model.auth.RegisterRequest;
import com.syladex.awe.atc.v5.model.auth.RegisterResponse;
import com.syladex.awe.atc.v5.model.autoplay.AutoPlayResponse;
import com.syladex.awe.atc.v5.model.bos.BosResponse;
import com.syladex.awe.atc.v5.model.config.BrandConfig;
import com.syladex.awe.atc.v5.model.mvpd.MvpdItem;
import com.syladex.awe.atc.v5.model.page.PagedResponse;
import com.syladex.awe.atc.v5.model.schedule.ScheduleItem;
import com.syladex.awe.atc.v5.model.tape.Tape;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit2 service interface for AWE Transient Cache Server interactions with version 5 of the API.
 */
public interface AtcClientV5Service {

    /**
     * Returns a single asset.
     * @deprecated specific asset calls should be preferred where possible.
     */
    @Deprecated
    @GET("5/{brand}/asset/{deviceClass}/{assetId}")
    Single<BaseAsset> asset(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Path("assetId") @NonNull String assetId);

    /**
     * Returns a paged list of assets.
     * @deprecated specific asset list calls should be preferred where possible.
     */
    @Deprecated
    @GET("5/{brand}/asset/{deviceClass}")
    Single<PagedResponse<BaseAsset>> assets(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Query("offset") @Nullable Integer offset,
            @Query("limit") @Nullable Integer limit,
            @QueryParams.ContainerType @Query("filterBy") @Nullable String containerType,
            @QueryParams.AssetSortBy @Query("sortBy") @Nullable String assetSortBy,
            @QueryParams.AssetOrderBy @Query("order") @Nullable String orderBy,
            @Query("requiresAuth") @Nullable Boolean requiresAuth);

    /**
     * Specific content autoplay id to use.
     */
    @GET("5/{brand}/autoplay/{assetId}/{deviceClass}")
    Single<AutoPlayResponse> autoplay(
            @Path("brand") @NonNull String brand,
            @Path("assetId") @NonNull String assetId,
            @Path("deviceClass") @NonNull String deviceClass);

    /**
     * Get BOS (?) assets (mainly just ad asset identifiers and start/end times.
     */
    @GET("5/{brand}/bos/{deviceClass}")
    Single<BosResponse> bos(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass);

    /**
     * Check authentication status.
     */
    @GET("5/{brand}/auth/check-authentication")
    Single<CheckAuthenticationResponse> checkAuthentication(
            @Path("brand") @NonNull String brand,
            @Query("deviceId") String deviceId,
            @Query("deviceType") String deviceType);

    /**
     * Determine if current registered user is authenticated to access the specific asset.
     */
    @GET("5/{brand}/auth/check-authorization/{assetId}")
    Single<CheckAuthorizationResponse> checkAuthorization(
            @Path("brand") @NonNull String brand,
            @Path("assetId") @NonNull String assetId,
            @Query("deviceId") String deviceId,
            @Query("deviceType") String deviceType);

    /**
     * Get initial config information for this brand.
     */
    @GET("5/{brand}/config")
    Single<BrandConfig> config(
            @Path("brand") @NonNull String brand);

    /**
     * Returns container with a specific contentId, is really just an alias for asset(brand, deviceClass, assetId)
     */
    @GET("5/{brand}/asset/{deviceClass}/{assetId}")
    Single<Container> container(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Path("assetId") @NonNull String assetId);

    /**
     * Container based object graph, useful for TV nav/etc. Contains type-based lists of shows/movies, etc and a set of "abstract"
     * assets that can be used to abstract out multiple assets for additional feeds.
     */
    @GET("5/{brand}/containers/{deviceClass}/{containerId}")
    Single<PagedResponse<Video>> container(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Path("containerId") @NonNull String contianerId,
            @Query("offset") @Nullable Integer offset,
            @Query("limit") @Nullable Integer limit,
            @QueryParams.ContainerType @Query("filterBy") @Nullable String containerType,
            @QueryParams.AssetSortBy @Query("sortBy") @Nullable String sortBy,
            @QueryParams.AssetOrderBy @Query("order") @Nullable String orderBy,
            @Query("seasonNumber") @Nullable String seasonNumber,
            @Query("requiresAuth") @Nullable Boolean requiresAuth);

    /**
     * Returns a paged list of containers.
     * NOTE: Prefer specific calls like movies/shows if they are unfiltered or singularly filtered.
     */
    @GET("5/{brand}/containers/{deviceClass}")
    Single<PagedResponse<Container>> containers(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @QueryParams.ContainerType @Query("filterBy") @Nullable String filterBy,
            @Query("offset") @Nullable Integer offset,
            @Query("limit") @Nullable Integer limit,
            @QueryParams.AssetSortBy @Query("sortBy") @Nullable String sortBy,
            @QueryParams.AssetOrderBy @Query("order") @Nullable String orderBy,
            @Query("facets") @Nullable String facets,
            @Query("excludeEmptySeasons") @Nullable Boolean excludeEmptySeasons);

    /**
     * Request user to be de-authenticated/logged out - Clients should dispose any active bos polling subscriptions or they will continue to
     * request updates that will be rejected after this call be honored.
     */
    @GET("5/{brand}/auth/deauthenticate")
    Completable deauthenticate(
            @Path("brand") @NonNull String brand,
            @Query("deviceId") String deviceId,
            @Query("deviceType") String deviceType);

    /**
     * Returns a paged list of container movies.
     */
    @GET("5/{brand}/containers/{deviceClass}?filterBy=movie")
    Single<PagedResponse<Container>> movies(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Query("offset") @Nullable Integer offset,
            @Query("limit") @Nullable Integer limit,
            @QueryParams.AssetSortBy @Query("sortBy") @Nullable String sortBy,
            @QueryParams.AssetOrderBy @Query("order") @Nullable String orderBy,
            @Query("facets") @Nullable String facets,
            @Query("excludeEmptySeasons") @Nullable Boolean excludeEmptySeasons);

    /**
     * Returns list (presumably of all?) supported MVPDs. The data contained within may vary based on brand, include name/icon/etc.
     */
    @GET("5/{brand}/mvpd")
    Single<List<MvpdItem>> mvpd(
            @Path("brand") @NonNull String brand);

    /**
     * Register a user.
     */
    @POST("5/{brand}/auth/register")
    Single<RegisterResponse> register(
            @Path("brand") String brand,
            @Body RegisterRequest registerRequest);

    /**
     * Returns a list of some source datastore calendar schedule entries.
     */
    @GET("5/{brand}/schedule")
    Single<List<ScheduleItem>> schedule(
            @Path("brand") @NonNull String brand,
            @Query("startTime") @Nullable Integer startTimeInSeconds,
            @Query("endTime") @Nullable Integer endTimeInSeconds,
            @QueryParams.ScheduleTimezone @Query("timezone") @Nullable String timeZone);

    /**
     * Search assets. The data contained and results themselves may vary based on brand.
     */
    @GET("5/{brand}/search/{deviceClass}")
    Single<PagedResponse<Video>> search(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Query("searchString") @NonNull String searchString,
            @Query("offset") @Nullable Integer offset,
            @Query("limit") @Nullable Integer limit,
            @Query("facets") @Nullable String facets,
            @Query("bucket") @Nullable String bucket);

    /**
     * Returns a paged list of container shows.
     */
    @GET("5/{brand}/containers/{deviceClass}?filterBy=show")
    Single<PagedResponse<Container>> shows(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Query("offset") @Nullable Integer offset,
            @Query("limit") @Nullable Integer limit,
            @QueryParams.AssetSortBy @Query("sortBy") @Nullable String sortBy,
            @QueryParams.AssetOrderBy @Query("order") @Nullable String orderBy,
            @Query("facets") @Nullable String facets,
            @Query("excludeEmptySeasons") @Nullable Boolean excludeEmptySeasons);

    /**
     * Returns latest tape information.
     */
    @GET("5/{brand}/tape/{deviceClass}")
    Single<Tape> tape(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass);

    /**
     * Returns latest tape information.
     */
    @GET("5/{brand}/tape/{deviceClass}/{orientation}")
    Single<Tape> tape(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @QueryParams.TapeOrientation @Path("orientation") @NonNull String orientation);

    /**
     * Returns a single video.
     */
    @GET("5/{brand}/asset/{deviceClass}/{assetId}")
    Single<Video> video(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Path("assetId") @NonNull String assetId);

    /**
     * Returns a paged list of all TV episodes.
     */
    @GET("5/{brand}/asset/{deviceClass}?filterBy=video")
    Single<PagedResponse<Video>> videos(
            @Path("brand") @NonNull String brand,
            @Path("deviceClass") @NonNull String deviceClass,
            @Query("offset") @Nullable Integer offset,
            @Query("limit") @Nullable Integer limit,
            @QueryParams.AssetSortBy @Query("sortBy") @Nullable String sortBy,
            @QueryParams.AssetOrderBy @Query("order") @Nullable String orderBy,
            @Query("requiresAuth") @Nullable Boolean requiresAuth);
}
