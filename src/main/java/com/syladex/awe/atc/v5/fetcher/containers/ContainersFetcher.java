package com.syladex.awe.atc.v5.fetcher.containers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.Container;
import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.page.PagedResponse;

import io.reactivex.Single;

/**
 * Fetcher for containers service.
 */
public interface ContainersFetcher {

    /**
     * With no optional param.
     * @see #containers(String, Integer, Integer, String, String, String, Boolean)
     */
    Single<PagedResponse<Container>> containers();

    /**
     * With optional params for paging.
     * @see #containers(String, Integer, Integer, String, String, String, Boolean)
     */
    Single<PagedResponse<Container>> containers(@Nullable Integer page, @Nullable Integer pageSize);

    /**
     * Get a list of containers.
     * @param type Optional: Possible values: featured
     * @param page Optional: Page number of the data set to be retrieved (1-based) Defaults to 1 if not provided. [Page is only available when page_size is defined unless there is a server default page_size defined]
     * @param pageSize Optional: Number of items in the page (the rest of items in a chunk will be skipped from each page) Defaults to 10 if not provided [If a pagination value exceeds the maximum value, the pagination value will be set to the maximum value]
     * @param sort Optional: Sort type Possible Values:
     *             position
     *             [DESC][ASC]
     * @param filter Optional: Filter for values. Type cannot be the filter param.
     *               Possible Values (can be a comma separate list of values): True, False
     *               vod_category(String) – Category ID value
     *               vod_id(String) vod_category + “_” + [Category Name] (url encoded)
     *               Example:
     *               vod_category(String):16
     *               vod_id(String):16_NFL%20Game%20Pass
     * @param format Optional: The type of response format to return. Leave blank for default v5 representation. Use “v3” format to return path to proxy delivery
     * @param includeHidden Optional: Return Containers marked as hidden (True/False)
     */
    Single<PagedResponse<Container>> containers(@Nullable String type,
                                                @Nullable Integer page,
                                                @Nullable Integer pageSize,
                                                @Nullable String sort,
                                                @Nullable String filter,
                                                @Nullable String format,
                                                @Nullable Boolean includeHidden);

    /**
     * With no optional param.
     * @see #videos(String, Integer, Integer, String, String, String, String, Boolean)
     */
    Single<PagedResponse<Video>> videos(@NonNull String containerId);

    /**
     * With optional params for paging.
     * @see #videos(String, Integer, Integer, String, String, String, String, Boolean)
     */
    Single<PagedResponse<Video>> videos(@NonNull String containerId, @Nullable Integer page, @Nullable Integer pageSize);

    /**
     * Get a list of videos within a container by id.
     * @param containerId Required: The id of the container for which videos should be returned, OR (if the container is dynamic) the name of the playlist (Ex: 2017_2018_NBA_Trade_Deadline)
     * @param page Optional: Page number of the data set to be retrieved (1-based) Defaults to 1 if not provided. [Page is only available when page_size is defined unless there is a server default page_size defined]
     * @param pageSize Optional: Number of items in the page (the rest of items in a chunk will be skipped from each page) Defaults to 10 if not provided [If a pagination value exceeds the maximum value, the pagination value will be set to the maximum value]
     * @param type Optional: Possible values: hosted
     * @param sort Optional: Sort type: add_date
     *             Possible Values:
     *             position
     *             publish_date
     *             publish_dt
     *             title
     *             add_date
     *             [DESC][ASC]
     * @param filter Optional: Filter for video values.
     *               Possible values:
     *               contentType: any publish_date field values eg. (2017/07/09),
     *               duration: Any valid Durations in seconds,
     *               any valid run_time start and end times,
     *               any valid video start and end date times
     *               Sport Types: NHL, NBA, NFL, EPL, MLB, College_Basketball, College_Football, SPORTS, MMA, OLY, EGAMING, SOCCER, NCAAB, NCAAF, NCAAL, NCAAW, TENNIS
     *               Expression Values
     *               Expressions needs to use the
     *               [field name]_[== or <= or >=]_[value needed]
     *               field name is based on API Video object field names (not JSON returned).
     *               == or <= or >=(ie equal, less than, greater than respectively)
     *               Examples to apply the filter
     *               The filter usage will be
     *               filter=[filter key1]:[filter value1]|[filter key2]:[filter value2]...
     *               Examples:
     *
     *               filter=contentType:NBA,NFL
     *               publish_date:2017/08
     *               filter=add_date_<=_20170803083241
     *               run_time_==_20170803083241
     *               filter=video_start_==_20170803083241
     *               filter=video_end_==_20170803083241
     *               filter=publish_dt_==_20170803083241
     * @param format Optional: The type of response format to return. Leave blank for default v5 representation. Use “v3” format to return path to proxy delivery
     * @param includeHidden Optional: Return Videos marked as hidden (True/False)
     */
    Single<PagedResponse<Video>> videos(@NonNull String containerId,
                                        @Nullable Integer page,
                                        @Nullable Integer pageSize,
                                        @Nullable String type,
                                        @Nullable String sort,
                                        @Nullable String filter,
                                        @Nullable String format,
                                        @Nullable Boolean includeHidden);
}
